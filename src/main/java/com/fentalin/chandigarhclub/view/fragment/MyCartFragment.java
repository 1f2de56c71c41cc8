/*
 * Shows the user's cart for the current order type, lets quantities change, and runs checkout.
 * onCreateView reads the user id, location, phone number and order type, then getCartList fills
 * cartResponseDataArrayList and totalsum, which every later step reads. A checkout tap goes
 * through a member-login check and a member-code check to hitTableCartApi. Its rate reply becomes
 * jsonBillItems, and handleWithOrderType then opens the address screen, opens the table screen, or
 * places the order at once through placeAnOrder and onlineOrderApi. Adapter callbacks send add,
 * update or delete requests, each retried on failure, and a success fetches the cart again.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.CartListAdapter;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.interfaces.ItemQuantityUpdateListener;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.BillItemListScheme;
import com.fentalin.chandigarhclub.model.BillItemScheme;
import com.fentalin.chandigarhclub.model.BillItemsListSchemePost;
import com.fentalin.chandigarhclub.model.BillItemsSchemePost;
import com.fentalin.chandigarhclub.model.DelCartListResponse;
import com.fentalin.chandigarhclub.model.LoginViaOtpResponse;
import com.fentalin.chandigarhclub.model.MemberBalanceResponse;
import com.fentalin.chandigarhclub.model.PlaceOrderResponse;
import com.fentalin.chandigarhclub.model.TableRatesPerItem;
import com.fentalin.chandigarhclub.model.TableRatesResponse;
import com.fentalin.chandigarhclub.model.UpdateCartListResponse;
import com.fentalin.chandigarhclub.model.cartresponse.CartListResponse;
import com.fentalin.chandigarhclub.model.cartresponse.CartResponseData;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCartFragment extends BaseFragment implements OnBackPressedListener, ItemQuantityUpdateListener,
        CartListAdapter.AddToCartListenerOrDeleteItemFromWishlistListener {
    /**
     * Static, so one value is shared by every instance of this fragment. It is set to the tapped
     * row in addItemToCart(int, String) and stays -1 until then; in this class it is only read for
     * logging.
     */
    public static int selctedUpdatedPosition = -1;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    /**
     * Holds this fragment so setRecyclerView can hand it to each new CartListAdapter as the
     * add/delete callback.
     */
    CartListAdapter.AddToCartListenerOrDeleteItemFromWishlistListener addToCartListener;
    ViewGroup viewGroup;
    @BindView(R.id.notificationsDataLayout)
    RelativeLayout notificationsDataLayout;
    RecyclerView recyclerViewNotificationList;
    private CartListAdapter cartListAdapter;
    TextView notification_count;
    /**
     * Holds this fragment as the quantity callback passed to the adapter; it is assigned in
     * onCreateView before the first cart reply can build an adapter.
     */
    ItemQuantityUpdateListener itemQuantityUpdateListener;
    private TextView tvcheckout;
    Unbinder unbinder;
    /**
     * Filled in place by getCartList with clear and addAll, so the adapter and the checkout
     * builders always read the same list object. Row positions from the adapter index into it.
     */
    private ArrayList<CartResponseData> cartResponseDataArrayList;
    private SharedPreferences sharedPreferences;
    /**
     * The checkout bar; it is hidden when the cart fetch reports a non-true status and shown again
     * on a successful fetch.
     */
    private RelativeLayout cardView;
    private int position;
    private TextView tvresponse;
    private long mLastClickTime = 0;
    private int cartCount = 0;
    private String orderType = "";
    String phoneNumber;
    private String location_id = "";
    String user_id;
    Calendar myCalendar;

    /**
     * Attempt counters for the add, update and delete requests. Each call adds one before sending,
     * and a failure retries while the counter is at most 3: 1, 2, 3 retry and 4 stops, so one
     * request makes at most four attempts. Only a reply resets a counter, so after a run that
     * gives up, a later call starts above 3 and gets no retry.
     */
    private int addItemToCart = 0;
    private int updateItemToCart = 0;
    private int delItemtoCartCount = 0;
    /**
     * The cart total as text from the last successful fetch, empty until then. It goes to the next
     * screens and to both order endpoints, and checkBalanceInfo parses it as an int.
     */
    private String totalsum = "";
    /**
     * The bill-line JSON built from the rate reply in tableCartApi; it stays empty until that call
     * succeeds and is sent to the next screen or to onlineOrderApi.
     */
    private String jsonBillItems = "";
    private String itemslist = "";

    public MyCartFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_mycart_fragment,
                container, false);
        // Binds the @BindView fields and the @OnClick method; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        cardView = view.findViewById(R.id.cardView);
        recyclerViewNotificationList = view.findViewById(R.id.recyclerViewNotificationList);
        tvresponse = view.findViewById(R.id.tvresponse);
        tvcheckout = view.findViewById(R.id.tvcheckout);
        setToolbar();
        // The listener fields must be set before setRecyclerView runs, and that happens only in
        // the asynchronous cart reply started below.
        itemQuantityUpdateListener = this;
        addToCartListener = this;
        // The activity's content root, used as the anchor for the offline snack alert in
        // addItemToCart.
        viewGroup = getActivity().findViewById(android.R.id.content);
        // The user id comes from the "notdel" preferences file and is empty if never stored; it is
        // sent with every cart and order request.
        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "");
        location_id = Singleton.getinstance().getValue(getActivity(), "locationid");
        phoneNumber = Singleton.getinstance().getValue(getActivity(), "mobnumber");
        Log.d("Phone>>>", phoneNumber);
        Log.i("TAG", "onCreateView: " + phoneNumber);
        Log.i("TAG", "onCreateView: " + user_id);
        // The key is read as "orderyype". Its value picks which cart the server returns and which
        // route checkout takes: "1", "2" or anything else.
        orderType = Singleton.getinstance().getValue(getActivity(), "orderyype");
        cartResponseDataArrayList = new ArrayList<>();
        // true shows the "Fetching Cart List..." dialog, which the reply closes.
        getCartList(true);
        onClicks();
        return view;
    }

    /**
     * Sets the checkout tap on the cart bar after ButterKnife.bind in onCreateView.
     */
    private void onClicks() {
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("MEMBERLOGINKEY>>>>", Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()));
                // "1" marks a logged-in member. Anyone else is sent to LoginFragment with
                // ComingFrom set to "cart", so that screen knows where the user came from.
                if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
                    verifyMemcodeFirst();
                } else {
                    Fragment fragment = new LoginFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ComingFrom", "cart");
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container_main, fragment).addToBackStack("LoginFragment")
                            .commit();
                }

            }
        });
    }

    /**
     * A stored, non-empty member code lets checkout go on to the rate request; without one the
     * user is sent to MemberProfileFragment, on the back stack so Back returns to the cart.
     */
    private void verifyMemcodeFirst() {
        if (!Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()).isEmpty()) {
            hitTableCartApi();
        } else {
            Fragment fragment = new MemberProfileFragment();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_main, fragment).addToBackStack("memberLogin")
                    .commit();
        }
    }

    /**
     * Turns the current cart lines into the scheme body and posts it as a JSON string; an empty
     * cart still sends a body with an empty item list.
     */
    private void hitTableCartApi() {
        ArrayList<BillItemScheme> billItemScheme = getBillItemsForScheme();
        BillItemsSchemePost billItemsSchemePost = new BillItemsSchemePost(billItemScheme);
        Gson gson = new Gson();
        String json = gson.toJson(billItemsSchemePost);
        Log.i("TAG", "getBillItemsForScheme: " + json);
        tableCartApi(json);
    }

    /**
     * Uses the client from retrofit1(), like the balance and mobile-number checks, while cart and
     * order calls use retrofit(). Success stores jsonBillItems and moves on to
     * handleWithOrderType.
     */
    private void tableCartApi(String json) {
        Singleton.getinstance().showProgressDialog("Loading...", getActivity());
        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        Call<TableRatesResponse> call = apiService.checkTableratesApi(json);
        call.enqueue(new Callback<TableRatesResponse>() {
            @Override
            public void onResponse(Call<TableRatesResponse> call, Response<TableRatesResponse> response) {

                // The dialog is closed on every non-null body, and the status is a string compared
                // with "true" ignoring case.
                if (response.body() != null) {
                    Singleton.getinstance().closeProgressDialog();

                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        // The priced lines sit one level down, in getItems() of the reply's items
                        // object.
                        List<TableRatesPerItem> tableRatesPerItemList = response.body().getItems().getItems();


                        ArrayList<BillItemListScheme> listArray = getItemsList(tableRatesPerItemList);
                        BillItemsListSchemePost billItemScheme = new BillItemsListSchemePost(listArray);
                        Gson gson = new Gson();
                        // Stored in the field before handleWithOrderType, because both the next
                        // screen's bundle and onlineOrderApi read jsonBillItems.
                        jsonBillItems = gson.toJson(billItemScheme);

                        Log.i("jsonBillItems>>>:Sending", jsonBillItems);
                        handleWithOrderType();
                        Log.d("Memcode>>>", Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()));
                    } else {
                        // A non-true status shows the server's error text and stays on the cart;
                        // the dialog is already closed.
                        Toast.makeText(getActivity(), response.body().getErrMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // An empty body, as on a non-2xx reply, only closes the dialog and leaves the
                    // cart screen as it was.
                    Singleton.getinstance().closeProgressDialog();

                }

            }

            @Override
            public void onFailure(Call<TableRatesResponse> call, Throwable t) {
                // Shows the throwable's message, or the app's generic error string when the
                // message is null.
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
            }

        });

    }

    /**
     * Maps each cart line, in list order, to one rate-request item: C_SH, EAN code as SKU,
     * quantity, product id as serial number and MRP as rate. A cart of three lines gives three
     * items; an empty cart gives an empty list.
     */
    public ArrayList<BillItemScheme> getBillItemsForScheme() {
        final ArrayList<BillItemScheme> billItemsSchemeList = new ArrayList<>();
        for (int i = 0; i < cartResponseDataArrayList.size(); i++) {
            BillItemScheme scheme = new BillItemScheme();
            scheme.setCsh(cartResponseDataArrayList.get(i).getProduct_data().getC_SH());
            scheme.setSKU(cartResponseDataArrayList.get(i).getProduct_data().getEan_code());
            scheme.setQty(cartResponseDataArrayList.get(i).getQuantity());
            scheme.setSNo(cartResponseDataArrayList.get(i).getProduct_data().getId());
            scheme.setRate(cartResponseDataArrayList.get(i).getProduct_data().getMRP());
            billItemsSchemeList.add(scheme);

        }
        return billItemsSchemeList;
    }

    /**
     * Copies each priced line from the rate reply field by field into a bill item, in the same
     * order. The codes, tax percentages, amounts, service charge and total are carried over
     * exactly as the server computed them.
     */
    public ArrayList<BillItemListScheme> getItemsList(List<TableRatesPerItem> tableRatesPerItemList) {
        final ArrayList<BillItemListScheme> billItemListSchemeArrayList = new ArrayList<>();
        for (int i = 0; i < tableRatesPerItemList.size(); i++) {
            BillItemListScheme scheme = new BillItemListScheme();
            scheme.setCsh(tableRatesPerItemList.get(i).getCsh());
            scheme.setQty(tableRatesPerItemList.get(i).getQty());
            scheme.setRate(tableRatesPerItemList.get(i).getRate());
            scheme.setSKU(tableRatesPerItemList.get(i).getSKU());
            scheme.setSNo(tableRatesPerItemList.get(i).getSNo());
            scheme.setItemCode(tableRatesPerItemList.get(i).getItemCode());
            scheme.setItemSizeCode(tableRatesPerItemList.get(i).getItemSizeCode());
            scheme.setLotCode(tableRatesPerItemList.get(i).getLotCode());
            scheme.setTaxCode(tableRatesPerItemList.get(i).getTaxCode());
            scheme.setSlActCode(tableRatesPerItemList.get(i).getSlActCode());
            scheme.setTax1Per(tableRatesPerItemList.get(i).getTax1Per());
            scheme.setTax1Code(tableRatesPerItemList.get(i).getTax1Code());
            scheme.setTax1Amt(tableRatesPerItemList.get(i).getTax1Amt());
            scheme.setTax2Per(tableRatesPerItemList.get(i).getTax2Per());
            scheme.setTax2Code(tableRatesPerItemList.get(i).getTax2Code());
            scheme.setTax2Amt(tableRatesPerItemList.get(i).getTax2Amt());
            scheme.setServiceChargePer(tableRatesPerItemList.get(i).getServiceChargePer());
            scheme.setServiceChargeCode(tableRatesPerItemList.get(i).getServiceChargeCode());
            scheme.setServiceChargeAmt(tableRatesPerItemList.get(i).getServiceChargeAmt());
            scheme.setTotalAmt(tableRatesPerItemList.get(i).getTotalAmt());
            billItemListSchemeArrayList.add(scheme);

        }
        return billItemListSchemeArrayList;
    }

    /**
     * Routes checkout by order type compared ignoring case: "1" opens AddAddressFragment and "2"
     * opens AddTableFragment, both with the total, the bill JSON and the cart list in the bundle.
     * Any other value, including an empty one, places the order at once.
     */
    private void handleWithOrderType() {
        if (orderType.equalsIgnoreCase("1")) {
            AddAddressFragment addAddressFragment = new AddAddressFragment();
            Bundle bundle = new Bundle();
            bundle.putString("totalamount", totalsum);
            bundle.putString("jsonbillItems", jsonBillItems);
            // putParcelableArrayList requires CartResponseData to implement Parcelable; the
            // receiving screen gets the cart lines this way.
            bundle.putParcelableArrayList("cartlist", cartResponseDataArrayList);
            addAddressFragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_main, addAddressFragment).addToBackStack("AddAddressFragment")
                    .commit();
        } else if (orderType.equalsIgnoreCase("2")) {
            AddTableFragment addTableFragment = new AddTableFragment();
            Bundle bundle = new Bundle();
            bundle.putString("totalamount", totalsum);
            bundle.putString("jsonbillItems", jsonBillItems);
            bundle.putParcelableArrayList("cartlist", cartResponseDataArrayList);
            addTableFragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_main, addTableFragment).addToBackStack("AddAddressFragment")
                    .commit();
        } else {
            placeOrderTemp();
        }
    }

    /**
     * Joins the cart ids with ", " and places the order; for ids "12" and "15" the string is "12,
     * 15", and an empty cart gives "".
     */
    private void placeOrderTemp() {
        List<String> list = new ArrayList<String>();
        list.clear();
        for (int i = 0; i < cartResponseDataArrayList.size(); i++) {
            list.add(cartResponseDataArrayList.get(i).getCart_id());
        }
        String id = TextUtils.join(", ", list);
        Log.d("cartids", id);
        placeAnOrder(id);
    }

    /**
     * Fetches the balance for the stored member code and compares it with the cart total. A total
     * of 500 against a balance of 500 shows the recharge alert because the test is >=; a balance
     * of 501 goes on to place the order. parseInt throws NumberFormatException if totalsum is
     * empty or not a plain integer.
     */
    private void checkBalanceInfo() {
        Singleton.getinstance().showProgressDialog("Checking Balance...", getActivity());
        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        Call<MemberBalanceResponse> call = apiService.getMemBalance(Singleton.getinstance().getValue(getActivity(),
                Singleton.Keys.MEMCODE.name()));
        call.enqueue(new Callback<MemberBalanceResponse>() {
            @Override
            public void onResponse(Call<MemberBalanceResponse> call, Response<MemberBalanceResponse> response) {

                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        if (Integer.parseInt(totalsum) >= response.body().getBalance()) {
                            Singleton.getinstance().closeProgressDialog();
                            Singleton.getinstance().alertDialog("Please recharge your Card!", getActivity());
                        } else {
                            // On this path the progress dialog stays open; placeAnOrder and then
                            // onlineOrderApi close it when their replies arrive.
                            List<String> list = new ArrayList<String>();
                            list.clear();
                            for (int i = 0; i < cartResponseDataArrayList.size(); i++) {
                                list.add(cartResponseDataArrayList.get(i).getCart_id());
                            }
                            String id = TextUtils.join(", ", list);
                            Log.d("cartids", id);
                            placeAnOrder(id);
                        }
                    } else {
                        Singleton.getinstance().closeProgressDialog();
                    }

                } else {
                    Singleton.getinstance().closeProgressDialog();

                }

            }

            @Override
            public void onFailure(Call<MemberBalanceResponse> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
            }

        });
    }

    /**
     * Creates the order through the retrofit() client with the order type, the total, the
     * location, the user id, the joined cart ids and fixed literal flags. A true status carries
     * order_id into onlineOrderApi with the same id string.
     */
    private void placeAnOrder(String id) {

        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<PlaceOrderResponse> call = apiService.placeOrderTakeaway(orderType, "1", totalsum,
                "1", "2", location_id,
                "1", user_id, id);
        call.enqueue(new Callback<PlaceOrderResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {

                if (response.body() != null) {
                    // Any other status, or an empty body, shows a message and ends the flow here;
                    // the cart is left unchanged.
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        long orderid = response.body().getData().getOrder_id();
                        onlineOrderApi(id, orderid);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }

                } else {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    Singleton.getinstance().closeProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
            }
        });
    }

    /**
     * Second step of placing an order. It sends the member code, today's local date and the bill
     * JSON together with the order id from placeAnOrder, and only a true status shows the success
     * dialog.
     */
    private void onlineOrderApi(String id, long orderid) {
        myCalendar = Calendar.getInstance();
        String myFormat = "yyyy-MM-dd";
        // SimpleDateFormat without a Locale formats with the device's default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        String date = sdf.format(myCalendar.getTime());
        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<PlaceOrderResponse> call = apiService.onlineOrder(user_id, Singleton.getinstance().getValue(getActivity(),
                Singleton.Keys.MEMCODE.name()), date, "1", "1", id,
                totalsum, orderid, jsonBillItems);

        call.enqueue(new Callback<PlaceOrderResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {

                if (response.body() != null) {
                    // The dialog is closed before the status check, so both branches end with it
                    // closed.
                    Singleton.getinstance().closeProgressDialog();
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        showConfrimationDialog(String.valueOf(orderid));
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }

                } else {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    Singleton.getinstance().closeProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
            }
        });
    }

    /**
     * Success dialog showing the order id. It cannot be cancelled, so only the confirm button
     * leaves it; that button replaces the screen with MainFragment without adding to the back
     * stack.
     */
    private void showConfrimationDialog(String orderid) {
        SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Order has been plcaed Successfully!");
        pDialog.setContentText("Order Id : #" + orderid);
        pDialog.setCancelable(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_main, new MainFragment()).commit();
                pDialog.cancel();
            }
        });


        pDialog.show();
    }

    /**
     * Checks the stored phone number with the server. A true status with a member code other than
     * 0 goes to the rate request, while a true status with 0 does nothing more. A non-true status
     * falls back to the stored member code, like verifyMemcodeFirst.
     */
    private void checkMobCartApi() {
        Singleton.getinstance().showProgressDialog("Loading...", getActivity());
        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        Call<LoginViaOtpResponse> call = apiService.checkMobileNumber(phoneNumber);
        call.enqueue(new Callback<LoginViaOtpResponse>() {
            @Override
            public void onResponse(Call<LoginViaOtpResponse> call, Response<LoginViaOtpResponse> response) {

                if (response.body() != null) {
                    Singleton.getinstance().closeProgressDialog();

                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        long memcode = response.body().getMemCode();
                        if (memcode != 0) {
                            hitTableCartApi();
                        }
                    } else {
                        if (!Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()).isEmpty()) {
                            hitTableCartApi();
                        } else {
                            Fragment fragment = new MemberProfileFragment();
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.container_main, fragment).addToBackStack("memberLogin")
                                    .commit();
                        }
                    }

                } else {
                    Singleton.getinstance().closeProgressDialog();

                }

            }

            @Override
            public void onFailure(Call<LoginViaOtpResponse> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
            }

        });
    }

    /**
     * reload is true only on the first load, where this method opens its own dialog. The add,
     * update and delete paths pass false because their own dialog is still open, and this reply
     * closes it.
     */
    private void getCartList(boolean reload) {

        if (reload)
            Singleton.getinstance().showProgressDialog("Fetching Cart List...", getActivity());

        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<CartListResponse> call = apiService.getCartList(user_id, orderType);
        call.enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {
                // A screen already left (its view gone) drops the reply; it fetches the cart again
                // when its view is made anew.
                if (getView() == null) return;

                if (response.body() != null) {
                    Singleton.getinstance().closeProgressDialog();

                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        // Replaces the contents rather than the list object, which the checkout
                        // builders and any adapter read.
                        cartResponseDataArrayList.clear();
                        cartResponseDataArrayList.addAll(response.body().getData());
                        recyclerViewNotificationList.setVisibility(View.VISIBLE);
                        tvresponse.setVisibility(View.GONE);
                        cardView.setVisibility(View.VISIBLE);
                        // Each successful fetch builds a new adapter over the same list instead of
                        // notifying the old one.
                        setRecyclerView();
                        // The label and totalsum both come from cart_total_amount in this reply,
                        // so the shown total and the total sent at checkout match.
                        tvcheckout.setText("Checkout (" + getActivity().getResources().getString(R.string.rs) + String.valueOf(response.body().getCart_total_amount()) + ")");
                        totalsum = String.valueOf(response.body().getCart_total_amount());
                    } else {
                        // A non-true status, whose message text is shown in tvresponse, refreshes
                        // the badge and hides both the list and the checkout bar.
                        MainActivityFirst.getInstance().getCartListBadgeCount();
                        recyclerViewNotificationList.setVisibility(View.GONE);
                        cardView.setVisibility(View.GONE);
                        tvresponse.setVisibility(View.VISIBLE);
                        tvresponse.setText(response.body().getMessage());
                    }
                } else {
                    // An empty body closes the dialog but leaves the list and total from the last
                    // good fetch.
                    Singleton.getinstance().closeProgressDialog();

                }

            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                if (getView() == null) return;
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
            }

        });

    }

    /**
     * Sets the host activity's toolbar through its static instance: logout is visible only for a
     * logged-in member, the title reads "My Cart", and the notification icon is shown.
     */
    private void setToolbar() {
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("My Cart");
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * Called after every successful fetch, so it sets a new layout manager and adapter each time.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNotificationList.setLayoutManager(layoutManager);
        cartListAdapter = new CartListAdapter(getActivity(), addToCartListener, cartResponseDataArrayList, itemQuantityUpdateListener);
        recyclerViewNotificationList.setAdapter(cartListAdapter);
    }

    /**
     * Shows a short snack bar with a red background and white text on the given view.
     */
    private void showSnackAlert(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);

        TextView tv = contentLay
                .findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);

        snackbar.show();
    }

    /**
     * Back always goes to MainFragment by replacing the container without a back-stack entry,
     * whatever screen came before.
     */
    @Override
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MainFragment()).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the getView() check in the cart
        // reply keeps a late reply from touching this view afterwards.
        unbinder.unbind();
    }

    /**
     * Refreshes the cart badge and reloads the cart by replacing this screen with a new instance,
     * without a back-stack entry.
     */
    @OnClick(R.id.cardView)
    public void onViewClicked() {
        MainActivityFirst.getInstance().getCartListBadgeCount();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MyCartFragment()).commit();
    }

    @Override
    public void addItemToCart(String product_id, String quantity, String type) {

    }

    /**
     * Adapter callback for adding a row's product again. position must be a valid index into
     * cartResponseDataArrayList, because the product id is read from it. Offline, nothing is sent
     * and a snack alert appears on the content root.
     */
    @Override
    public void addItemToCart(int position, String quantity) {
        if (ConnectivityReceiverNew.isConnected()) {
            this.position = position;
            selctedUpdatedPosition = position;
            Log.d("PosSentToIncaddItemToCart", String.valueOf(position));
            addFirstItemToCart(user_id, cartResponseDataArrayList.get(position).getProduct_data().getId()
                    , quantity, Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), orderType, location_id);
            Log.d("MEMCODE>>>", Singleton.getinstance().getValue(getActivity(), "MemcodeId"));
        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    /**
     * Adapter callback for a quantity change. The badge is refreshed first; a quantity of "0"
     * deletes the line, and any other value sets that quantity, with action "plus" choosing the
     * wording of the progress message.
     */
    @Override
    public void onIncreaseItemQuantity(int position, String product_id, String quantity, String action) {
        MainActivityFirst.getInstance().getCartListBadgeCount();
        if (quantity.equalsIgnoreCase("0")) {
            delItemToCart(action, user_id, product_id, "0", orderType, location_id);
        } else {
            updateItemToCart(action, user_id, product_id, String.valueOf(quantity), orderType, location_id);
        }

    }

    /**
     * quantity must parse as an int or parseInt throws before any request is sent. A success
     * refreshes the badge and fetches the cart again with getCartList(false), which closes the
     * dialog opened here.
     */
    private void updateItemToCart(String action, String user_id, String product_id, String quantity, String orderType, String locationId) {
        updateItemToCart++;
        if (action.equalsIgnoreCase("plus")) {
            Singleton.getinstance().showProgressDialog("Adding Item To cart...", getActivity());
        } else {
            Singleton.getinstance().showProgressDialog("Removing Item From cart...", getActivity());
        }
        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<UpdateCartListResponse> call = apiService.updateItemToCart(user_id, product_id, Integer.parseInt(quantity), orderType, locationId);
        call.enqueue(new Callback<UpdateCartListResponse>() {
            @Override
            public void onResponse(Call<UpdateCartListResponse> call, Response<UpdateCartListResponse> response) {

                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        MainActivityFirst.getInstance().getCartListBadgeCount();
                        // Reset only on a true status; a non-true status or an empty body leaves
                        // the count as it is.
                        updateItemToCart = 0;
                        getCartList(false);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }

                } else {
                    Singleton.getinstance().closeProgressDialog();

                }
            }

            @Override
            public void onFailure(Call<UpdateCartListResponse> call, Throwable t) {
                // retry a few times before giving up
                if (updateItemToCart <= 3) {
                    // The last argument here is the field location_id. That is also what
                    // onIncreaseItemQuantity passes in as locationId, so the retry repeats the
                    // same request.
                    updateItemToCart(action, user_id, product_id, quantity, orderType, location_id);
                } else {
                    // After the fourth failed attempt the user sees a timeout message and the
                    // dialog is closed; no fetch follows, so the list shows its old state.
                    Toast.makeText(getActivity(), "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                    Singleton.getinstance().closeProgressDialog();
                }
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
            }

        });

    }

    /**
     * Deletes a line by sending quantity "0". Unlike update and add, the counter resets on any
     * non-null body, and a success fetches the cart again.
     */
    private void delItemToCart(String action, String user_id, String product_id, String quantity, String orderType, String locationId) {
        delItemtoCartCount++;
        Singleton.getinstance().showProgressDialog("Deleting item from cart...", getActivity());
        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<DelCartListResponse> call = apiService.deleteCart(user_id, product_id, Integer.parseInt(quantity), orderType, locationId);
        call.enqueue(new Callback<DelCartListResponse>() {
            @Override
            public void onResponse(Call<DelCartListResponse> call, Response<DelCartListResponse> response) {
                if (response.body() != null) {
                    delItemtoCartCount = 0;
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        MainActivityFirst.getInstance().getCartListBadgeCount();
                        getCartList(false);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }
                } else {
                    Singleton.getinstance().closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<DelCartListResponse> call, Throwable t) {
                if (delItemtoCartCount <= 3) {
                    // Each retry sends "0" again with the same product, order type and location.
                    delItemToCart(action, user_id, product_id, "0", orderType, locationId);
                } else {
                    // Once retries run out, the badge and list are still fetched again so the
                    // screen shows the server's current cart, and that fetch closes the dialog.
                    Singleton.getinstance().closeProgressDialog();
                    Log.d("response123>>>E", String.valueOf(t.getMessage()));
                    MainActivityFirst.getInstance().getCartListBadgeCount();
                    getCartList(false);
                }
                Log.d("CountDel", String.valueOf(delItemtoCartCount));
            }

        });
    }

    /**
     * Adds a product with the given quantity and member code. A success resets the counter,
     * refreshes the badge and fetches the cart again; a non-true status shows the server message.
     */
    private void addFirstItemToCart(String user_id, String product_id, String quantity, String memCode, String orderType, String location_id) {
        addItemToCart++;
        Singleton.getinstance().showProgressDialog("Adding Item To cart...", getActivity());
        WebAPiClientEndPoints apiService = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<UpdateCartListResponse> call = apiService.addToCartInitially(user_id, product_id, quantity,
                memCode, orderType, location_id);
        call.enqueue(new Callback<UpdateCartListResponse>() {
            @Override
            public void onResponse(Call<UpdateCartListResponse> call, Response<UpdateCartListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        MainActivityFirst.getInstance().getCartListBadgeCount();
                        addItemToCart = 0;
                        Log.d("PosSentToIncResponse", String.valueOf(selctedUpdatedPosition));
                        getCartList(false);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }
                } else {
                    Singleton.getinstance().closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<UpdateCartListResponse> call, Throwable t) {
                // Each retry reads the member code again from storage and takes the field
                // location_id rather than the parameter, which addItemToCart filled from that same
                // field.
                if (addItemToCart <= 3) {
                    addFirstItemToCart(user_id, product_id, quantity, Singleton.getinstance().getValue(getActivity(),
                            Singleton.Keys.MEMCODE.name()), orderType, MyCartFragment.this.location_id);
                } else {
                    // After the fourth failure the timeout message is shown and the dialog closed,
                    // with no fetch of the cart.
                    Toast.makeText(getActivity(), "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                    Singleton.getinstance().closeProgressDialog();
                }
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
            }

        });
    }

    @Override
    public void onDecreaseItemQuantity(int itemPosition) {

    }

}
