/*
 * Declares the Retrofit interface for the app's calls to its club web services: member details and
 * balance, ledger statements, promotions, cart, ordering, addresses, registration, notifications,
 * affiliated clubs and directions. Retrofit builds the implementation at runtime, and each method
 * maps to one HTTP request. Relative paths resolve against the base URL the Retrofit instance was
 * built with. Each @Query or @Field argument becomes a request parameter. Methods returning an rx
 * Observable run when subscribed and need an RxJava call adapter registered on that Retrofit
 * instance, while Call methods run through execute or enqueue.
 */
package com.fentalin.chandigarhclub.api;

import com.fentalin.chandigarhclub.model.AddAddressResponse;
import com.fentalin.chandigarhclub.model.CategoryResponse;
import com.fentalin.chandigarhclub.model.ContactUsResponse;
import com.fentalin.chandigarhclub.model.DelCartListResponse;
import com.fentalin.chandigarhclub.model.LedgerDetailResponse;
import com.fentalin.chandigarhclub.model.LoginViaOtpResponse;
import com.fentalin.chandigarhclub.model.MemberBalanceResponse;
import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.model.MemberLoginResponse;
import com.fentalin.chandigarhclub.model.MyOrders.MyOrderItemDetailResponse;
import com.fentalin.chandigarhclub.model.MyOrders.MyOrdersDetailResponse;
import com.fentalin.chandigarhclub.model.PlaceOrderResponse;
import com.fentalin.chandigarhclub.model.PromotionResponse;
import com.fentalin.chandigarhclub.model.ReadNotiResponse;
import com.fentalin.chandigarhclub.model.RegisterResponse;
import com.fentalin.chandigarhclub.model.TableRatesResponse;
import com.fentalin.chandigarhclub.model.UpdateCartListResponse;
import com.fentalin.chandigarhclub.model.accountstatement.AccountStatementsResponse;
import com.fentalin.chandigarhclub.model.affilations.AffilationsDataResponse;
import com.fentalin.chandigarhclub.model.affilations.ClubListResponse;
import com.fentalin.chandigarhclub.model.boardandmanagement.BoardAndManagementResponse;
import com.fentalin.chandigarhclub.model.cartresponse.CartListResponse;
import com.fentalin.chandigarhclub.model.direction.MapModel;
import com.fentalin.chandigarhclub.model.foodclub.HomeDeliveryResponse;
import com.fentalin.chandigarhclub.model.foodclub.ProductDetailResponse;
import com.fentalin.chandigarhclub.model.mainslider.MainSliderResponse;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationBadgeCountResponse;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListResponse;
import com.fentalin.chandigarhclub.model.scorecard.ScoreCardResponse;
import com.fentalin.chandigarhclub.view.viewinterfaces.CartListBadgeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Contains API related webservice endpoints
 * Retrofit Interface for web access
 */

public interface WebAPiClientEndPoints {

    @GET("GetMemberDetails")
    Observable<MemberDetailResponse> getMemberDetails(@Query("MemCode") String memCode);

    /**
     * Returns the whole ledger for a member; getAccountStatementsSearch uses the same
     * MembersLedger path with a date range added.
     */
    @GET("MembersLedger")
    Observable<AccountStatementsResponse> getAccountStatements(@Query("MemCode") String memCode);

    /**
     * Same path as getAccountStatements, narrowed by sdate and edate; the date strings are sent
     * unchanged, with no parsing or formatting on the client.
     */
    @GET("MembersLedger")
    Observable<AccountStatementsResponse>getAccountStatementsSearch(@Query("MemCode") String memCode,
                                                                     @Query("sdate") String startDate,
                                                                     @Query("edate") String endDate);


    /**
     * One ledger entry is picked out by three values together, billnum, actcode and vdate, so all
     * three must come from the same statement row.
     */
    @GET("LedgerShowDet")
    Observable<LedgerDetailResponse> getLedgetDetail(@Query("billnum") String billNo, @Query("actcode") String acctcode,@Query("vdate") String vdate);


    /**
     * The query key here is spelled Memcode, unlike MemCode elsewhere; Retrofit sends keys exactly
     * as written.
     */
    @GET("AppPromotion")
    Observable<PromotionResponse> getApppromotions(@Query("Memcode") String Memcode);

    /**
     * The type string selects the scoreboard and is passed through as given.
     */
    @GET("scoreboard.php")
    Observable<ScoreCardResponse>  getScoreCardResponse(@Query("type") String type);

    /**
     * Returns a Call rather than an Observable and parses the reply into the same
     * LoginViaOtpResponse type that sendMemberOtp uses.
     */
    @GET("CheckLoginMobile")
    Call<LoginViaOtpResponse> checkMobileNumber(@Query("MobileNo") String MobileNo);


    @FormUrlEncoded
    @POST("https://203.0.113.10/CLUBSERVICE/Services/clubserviceusers.asmx/CheckLoginStatus")
    Observable<MemberLoginResponse> checkLoginStatus(@Field("custcode") String custcode,
                                                         @Field("custpwd") String custpwd);

    /**
     * Sends the member code and mobile number together in one request; both go in the query
     * string.
     */
    @GET("SendMemberOTP")
    Call<LoginViaOtpResponse> sendMemberOtp(@Query("MemCode") String memCode,
                                     @Query("MobileNo") String MobileNo);

    /**
     * Call-based twin of getMemberBalance: same path, same parameter, same response type, so a
     * change to the server contract affects both.
     */
    @GET("GetMemberBalance")
    Call<MemberBalanceResponse> getMemBalance(@Query("MemCode") String memCode);

    @GET("GetMemberBalance")
    Observable<MemberBalanceResponse> getMemberBalance(@Query("MemCode") String memCode);


    @POST("TabItemRates")
    Call<TableRatesResponse> checkTableratesApi(@Query("ItemList") String ItemList);

    /**
     * Form-encoded POST; OrderNo is a long and goes out as its decimal text, for example 1024
     * becomes "1024", while every other field is sent as the string given.
     */
    @FormUrlEncoded
    @POST("OnlineOrder.php")
    Call<PlaceOrderResponse> onlineOrder(@Field("user_id") String userId,
                                         @Field("memcode") String memcode,
                                         @Field("TabDate") String TabDate,
                                         @Field("TableCode") String TableCode,
                                         @Field("WaiterCode") String WaiterCode,
                                         @Field("cart_id") String cart_id,
                                         @Field("BillAmt") String BillAmt,
                                         @Field("OrderNo") long OrderNo,
                                         @Field("ItemList") String ItemList);

    /**
     * Filters categories by categorytype and user_id; either one passed as null is dropped from
     * the request.
     */
    @GET("GetAllCatgories.php")
    Observable<CategoryResponse> getAllCategories(@Query("categorytype") String categorytype, @Query("user_id") String user_id);

    /**
     * Takes no parameters, so the same request is made whoever calls it.
     */
    @GET("homepagenew.php")
    Observable<MainSliderResponse> getMainSliderResponse();

    /**
     * Seven filters go into the query string; any passed as null is omitted, so the server sees
     * only the filters that were set.
     */
    @GET("product.php")
    Observable<ProductDetailResponse> getProductDetail(@Query("user_id") String user_id, @Query("location_id") String location_id
            , @Query("filter_category_id") String filter_category_id,
                                                           @Query("food_type") String food_type, @Query("home_delivery") String home_delivery
            , @Query("table_booking") String table_booking, @Query("orderType") String orderType);

    @GET("member_infolist.php")
    Observable<BoardAndManagementResponse> getBoardAndManagement();

    /**
     * Reads the cart for one user and order type; the same orderType value is expected by the add,
     * update and delete cart calls below.
     */
    @GET("cartDetail.php")
    Call<CartListResponse> getCartList(@Query("user_id") String user_id,
                                 @Query("orderType") String orderType);

    /**
     * quantity is an int here and is sent as its decimal text, whereas addToCart and updateToCart
     * take it as a String.
     */
    @GET("deleteCart.php")
    Call<DelCartListResponse> deleteCart(@Query("user_id") String user_id,
                                         @Query("product_id") String product_id,
                                         @Query("quantity") int quantity,
                                         @Query("orderType") String orderType,
                                         @Query("locationcode") String locationcode);

    /**
     * Returns only a badge count for the cart, keyed by the same user_id and orderType as
     * getCartList.
     */
    @GET("cart_badge_count.php")
    Observable<CartListBadgeResponse> getCartBadgeCount(@Query("user_id") String user_id,
                                                        @Query("orderType") String orderType);

    /**
     * The three GetAffiliatedClubDetails methods share one path and differ in type_ and the code
     * that narrows the list: none for countries, CountryCode for states and StateCode for cities;
     * getClubList then takes a CityCode.
     */
    @GET("GetAffiliatedClubDetails")
    Observable<AffilationsDataResponse> getCountryList(@Query("type_") String type_);

    @GET("GetAffiliatedClubDetails")
    Observable<AffilationsDataResponse> getStateList(@Query("type_") String type_,
                                                     @Query ("CountryCode") String CountryCode);

    @GET("GetAffiliatedClubDetails")
    Observable<AffilationsDataResponse> getCityList(@Query("type_") String type_,
                                                      @Query ("StateCode") String StateCode);

    @GET("GetAffiliatedClubList")
    Observable<ClubListResponse> getClubList(@Query ("CityCode") String CityCode);

    @GET("contact_us.php")
    Observable<ContactUsResponse> getClubContactsDetail();

    /**
     * Call-based twin of addToCart with the same path and parameters, so a change to the
     * add_to_cart contract must be made in both.
     */
    @GET("add_to_cart.php")
    Call<UpdateCartListResponse> addToCartInitially(@Query("user_id") String user_id, @Query("product_id") String product_id
            , @Query("quantity") String quantity,
                                          @Query("hcode") String hcode, @Query("orderType") String orderType,
                                          @Query("locationcode") String locationcode);

    /**
     * Observable form of addInitially's request; hcode is sent only on adds, the update methods do
     * not take it.
     */
    @GET("add_to_cart.php")
    Observable<UpdateCartListResponse> addToCart(@Query("user_id") String user_id, @Query("product_id") String product_id
            , @Query("quantity") String quantity,
                                          @Query("hcode") String hcode, @Query("orderType") String orderType,
                                          @Query("locationcode") String locationcode);

    /**
     * Observable twin of updateItemToCart; this one takes quantity as a String, the other as an
     * int, and both put the same text in the URL for the same number, for example "3" and 3.
     */
    @GET("update_cart.php")
    Observable<UpdateCartListResponse> updateToCart(@Query("user_id") String user_id, @Query("product_id") String product_id
            , @Query("quantity") String quantity,
                                                 @Query("orderType") String orderType, @Query("locationcode") String locationcode);

    @GET("update_cart.php")
    Call<UpdateCartListResponse> updateItemToCart(@Query("user_id") String user_id, @Query("product_id") String product_id
            , @Query("quantity") int quantity,
                                              @Query("orderType") String orderType, @Query("locationcode") String locationcode);

    /**
     * Lists a user's orders; an order_id from this list is what getOrderDetail expects.
     */
    @GET("order_list.php")
    Call<MyOrdersDetailResponse> getOrderList(@Query("user_id") String user_id);

    @GET("order_details.php")
    Call<MyOrderItemDetailResponse> getOrderDetail(@Query("order_id") String orderId);

    /**
     * placeOrder, placeOrderDineIn and placeOrderTakeaway take identical parameters and differ
     * only in path, so the kind of order is carried by which endpoint is called.
     */
    @GET("place_order.php")
    Call<PlaceOrderResponse> placeOrder(@Query("bookingtype") String bookingtype, @Query("payment_type") String payment_type
            , @Query("amount") String amount,
                                        @Query("shipping_address_id") String shipping_address_id,
                                        @Query("payment_status") String payment_status, @Query("locationcode") String locationcode,
                                        @Query("table_id") String table_id, @Query("user_id") String user_id, @Query("cart_id") String cart_id);

    @GET("place_order_dine_in.php")
    Call<PlaceOrderResponse> placeOrderDineIn(@Query("bookingtype") String bookingtype, @Query("payment_type") String payment_type
            , @Query("amount") String amount,
                                              @Query("shipping_address_id") String shipping_address_id,
                                              @Query("payment_status") String payment_status, @Query("locationcode") String locationcode,
                                              @Query("table_id") String table_id, @Query("user_id") String user_id, @Query("cart_id") String cart_id);

    @GET("place_order_takeaway.php")
    Call<PlaceOrderResponse> placeOrderTakeaway(@Query("bookingtype") String bookingtype, @Query("payment_type") String payment_type
            , @Query("amount") String amount,
                                                @Query("shipping_address_id") String shipping_address_id,
                                                @Query("payment_status") String payment_status, @Query("locationcode") String locationcode,
                                                @Query("table_id") String table_id, @Query("user_id") String user_id, @Query("cart_id") String cart_id);

    /**
     * Sends the whole address, including latitude and longitude as text, as query parameters of a
     * GET, so every value ends up URL-encoded in the request line.
     */
    @GET("add_new_address.php")
    Call<AddAddressResponse> addaddress(@Query("city") String city, @Query("landmark") String landmark
            , @Query("address2") String address2,
                                        @Query("latitude") String latitude, @Query("longitude") String longitude,
                                        @Query("pin_code") String pin_code, @Query("user_id") String user_id, @Query("address1") String address1,
                                        @Query("state") String state, @Query("full_name") String full_name, @Query("mobile_number") String mobile_number);

    /**
     * Some query keys differ from the Java names, for example deviceType goes out as device_type
     * and email_id as emailid, so renaming a parameter does not change the request.
     */
    @GET("register.php")
    Observable<RegisterResponse> register(@Query("device_type") String deviceType,
                                          @Query("phone_number") String phoneNumber,
                                          @Query("device_id") String device_id,
                                          @Query("android_id") String android_id,
                                          @Query("member_code") String member_code,
                                          @Query("member_status") String member_status,
                                          @Query("category") String category,
                                          @Query("emailid") String email_id,
                                          @Query("name") String name);

    /**
     * Count of notifications for the user, read separately from the full list below.
     */
    @GET("badge_count.php")
    Observable<NotificationBadgeCountResponse> getNotificationBadgeCount(@Query("user_id") String user_id);

    @GET("getallnotification.php")
    Observable<NotificationListResponse> getNotificationList(@Query("user_id") String user_id);

    /**
     * Reuses DelCartListResponse as its response type, and needs both the notification id and the
     * user id.
     */
    @GET("delete_notification.php")
    Call<DelCartListResponse> deleteNotification(@Query("notify_id") String notify_id,
                                                 @Query("user_id") String user_id);

    /**
     * Takes only notification_id, with no user id, unlike deleteNotification.
     */
    @GET("read_notification.php")
    Observable<ReadNotiResponse> readNotifiaction(@Query("notification_id") String notification_id);

    /**
     * origin and destination are sent as given strings and sensor as true or false; like every
     * relative path here, this resolves against the Retrofit base URL.
     */
    @GET ("maps/api/directions/json")
    Observable<MapModel> getDirection(@Query("origin") String origin, @Query("destination") String destination,
                                      @Query("sensor") boolean sensor, @Query("mode") String mode);

    /**
     * Takes no parameters and returns the home delivery data in one request.
     */
    @GET ("clubmainpage.php")
    Observable<HomeDeliveryResponse> getHomeDelivery();
}
