/*
 * Collects a delivery address and places an order for the cart handed over in this fragment's
 * arguments. onCreateView reads the stored phone, user id, location and order type, prefills the
 * form from saved profile values and wires the deliver button. A tap joins the cart ids and, if
 * remarks are filled, runs four network calls strictly in sequence, each started only from the
 * previous one's success: member balance check, address save, order placement, then online order
 * submission with the order id the placement returned. One progress dialog spans the whole chain;
 * a failure, a false status or a null body closes it, and success ends in a confirmation dialog
 * that returns to MainFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.CartListAdapter;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.interfaces.ItemQuantityUpdateListener;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.AddAddressResponse;
import com.fentalin.chandigarhclub.model.MemberBalanceResponse;
import com.fentalin.chandigarhclub.model.PlaceOrderResponse;
import com.fentalin.chandigarhclub.model.cartresponse.CartResponseData;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressFragment extends BaseFragment implements OnBackPressedListener {
    public static int selctedUpdatedPosition = -1;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    CartListAdapter.AddToCartListenerOrDeleteItemFromWishlistListener addToCartListener;
    ItemQuantityUpdateListener itemQuantityUpdateListener;
    String user_id;
    Unbinder unbinder;
    String phoneNumber;
    Calendar myCalendar;
    View view;
    TextView notification_count;
    ViewGroup viewGroup;
    private int cartCount = 0;
    private ArrayList<CartResponseData> cartResponseDataArrayList;
    private int position;
    private int addItemToCart = 0, updateItemToCart = 0, delItemtoCartCount = 0;
    /**
     * Both are read from Singleton in onCreateView and passed unchanged to the placeOrder call.
     */
    private String orderType = "", location_id = "";
    private RelativeLayout cvdeliver;
    private SharedPreferences sharedPreferences;
    /**
     * Total from the "totalamount" argument; shown in the header and sent to both placeOrder and
     * onlineOrder.
     */
    private String totalsum = "";


    private TextView tvtotalamount, tvresponse, tvcheckout;
    private EditText etfullname, etmobilenumber, etpincode, ethouse, etcolony, etremarks, etlandmark, etcity, etstate;
    /**
     * JSON bill item list from the "jsonbillItems" argument, forwarded as-is to the onlineOrder
     * call.
     */
    private String itemslist = "";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup mContainer, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.layout_addaddress_fragment, mContainer, false);
        // Fills the @BindView fields and the retry click handler; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        cvdeliver = view.findViewById(R.id.cvdeliver);
        tvtotalamount = view.findViewById(R.id.tvtotalamount);
        tvresponse = view.findViewById(R.id.tvresponse);
        etfullname = view.findViewById(R.id.etfullname);
        tvcheckout = view.findViewById(R.id.tvcheckout);
        etmobilenumber = view.findViewById(R.id.etmobilenumber);
        etpincode = view.findViewById(R.id.etpincode);
        ethouse = view.findViewById(R.id.ethouse);
        etcolony = view.findViewById(R.id.etcolony);
        etremarks = view.findViewById(R.id.etremarks);
        etlandmark = view.findViewById(R.id.etlandmark);
        etcity = view.findViewById(R.id.etcity);
        etstate = view.findViewById(R.id.etstate);
        // Relies on MainActivityFirst.getInstance() already holding the running activity, since it
        // changes that activity's toolbar views.
        setToolbar();
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Keys missing from the "notdel" preferences come back as empty strings.
        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        phoneNumber = sharedPreferences.getString("phn", "");
        user_id = sharedPreferences.getString("user_id", "");
        location_id = Singleton.getinstance().getValue(getActivity(), "locationid");
        Log.i("TAG", "onCreateView: " + phoneNumber);
        Log.i("TAG", "onCreateView: " + user_id);
        orderType = Singleton.getinstance().getValue(getActivity(), "orderyype");
        // Starts empty; getData replaces it with the "cartlist" argument when arguments exist.
        cartResponseDataArrayList = new ArrayList<>();
        // The click listener reads the cart list only when tapped, so wiring it before getData
        // still sees the list getData assigns.
        onClicks();
        getData();
        return view;
    }

    private void getData() {
        if (getArguments() != null) {
            totalsum = getArguments().getString("totalamount");
            itemslist = getArguments().getString("jsonbillItems");
            cartResponseDataArrayList = getArguments().getParcelableArrayList("cartlist");
            Log.i("jsonBillItems>>>:Received", itemslist);
        }

        // For example, a totalsum of "450" shows as "Total Amount :" followed by the rs string
        // resource and "450".
        tvtotalamount.setText("Total Amount :" + getActivity().getResources().getString(R.string.rs) + totalsum);
        setData();
    }

    private void setData() {
        // Only name, mobile, flat, colony, city and state are prefilled; pincode, landmark and
        // remarks are left for the user.
        etfullname.setText(Singleton.getinstance().getValue(getActivity(), "fullname"));
        etmobilenumber.setText(Singleton.getinstance().getValue(getActivity(), "mobnumber"));
        ethouse.setText(Singleton.getinstance().getValue(getActivity(), "flat"));
        etcolony.setText(Singleton.getinstance().getValue(getActivity(), "colony"));
        etcity.setText(Singleton.getinstance().getValue(getActivity(), "city"));
        etstate.setText(Singleton.getinstance().getValue(getActivity(), "state"));
    }

    private void onClicks() {
        cvdeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                list.clear();
                for (int i = 0; i < cartResponseDataArrayList.size(); i++) {
                    list.add(cartResponseDataArrayList.get(i).getCart_id());
                }
                // For cart ids "12" and "15" this gives "12, 15", the string sent to every call in
                // the chain.
                String joinedString = TextUtils.join(", ",list);
                Log.d("cartids", joinedString);
                // Remarks are the only field checked before starting; whitespace-only text counts
                // as empty.
                if (!etremarks.getText().toString().trim().isEmpty()) {
                    checkBalanceInfo(joinedString);

                } else {
                    Toast.makeText(getActivity(), "Please enter remarks", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void checkBalanceInfo(final String cartids) {
        // Opened once here and closed by whichever later step ends the chain.
        Singleton.getinstance().showProgressDialog("Placing Order...", getActivity());
        // This first call goes through retrofit1(), the rest through retrofit(); the member code
        // comes from the MEMCODE key.
        new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class).getMemBalance(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name())).enqueue(new Callback<MemberBalanceResponse>() {
            @Override
            public void onResponse(Call<MemberBalanceResponse> call, Response<MemberBalanceResponse> response) {
                if (response.body() != null) {
                    // Here the status is a boolean; false closes the dialog without showing any
                    // message.
                    if (response.body().getStatus()) {
                        addAddressApi(cartids);
                    } else {
                        Singleton.getinstance().closeProgressDialog();
                    }

                } else {
                    Singleton.getinstance().closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<MemberBalanceResponse> call, Throwable t) {
                // Falls back to the err_message string when the throwable carries no message.
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
            }
        });
    }

    private void addAddressApi(final String cartids) {
        // Fields are trimmed and passed in the endpoint's positional order, with the literals "3"
        // and "1" sent as they are.
        new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class).addaddress(etcity.getText().toString().trim(), etlandmark.getText().toString().trim(), etcolony.getText().toString().trim(), "3", "1", etpincode.getText().toString().trim(), user_id, ethouse.getText().toString().trim(), etstate.getText().toString().trim(), etfullname.getText().toString().trim(), etmobilenumber.getText().toString().trim()).enqueue(new Callback<AddAddressResponse>() {
            @Override
            public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {
                if (response.body() != null) {
                    // This response reports status as a string, compared case-insensitively with
                    // "true".
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        placeAnOrder(cartids);
                    } else {
                        Singleton.getinstance().closeProgressDialog();
                    }
                } else {
                    Singleton.getinstance().closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
            }
        });
    }

    private void placeAnOrder(final String cartids) {
        new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class).placeOrder(orderType, "1", totalsum, "1", "2", location_id, "1", user_id, cartids).enqueue(new Callback<PlaceOrderResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        // The dialog stays open here; the order id from the response data is
                        // carried into the final call.
                        onlineOrderApi(cartids, response.body().getData().getOrder_id());
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }
                } else {
                    // With no parsed body, response.message() gives the HTTP reason phrase.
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

    private void onlineOrderApi(String cartids, final long orderno) {
        myCalendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(myCalendar.getTime());
        Log.d("Val>>>ItemList", itemslist);
        // Sends the same cart ids and total again, together with the new order number and the JSON
        // item list.
        new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class).onlineOrder(user_id, Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), dateStr, "1", "1", cartids, totalsum, orderno, itemslist).enqueue(new Callback<PlaceOrderResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                if (response.body() != null) {
                    // The dialog is closed as soon as any body arrives, before the status is
                    // checked.
                    Singleton.getinstance().closeProgressDialog();
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        // The numeric order number is turned into text for the dialog content.
                        showConfrimationDialog(String.valueOf(orderno));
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

    private void showConfrimationDialog(String orderId) {
        // setCancelable(false) below means only the confirm button can dismiss this dialog.
        final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Order has been plcaed Successfully!");
        pDialog.setContentText("Order Id : #" + orderId);
        pDialog.setCancelable(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Swaps a fresh MainFragment into container_main, then dismisses the dialog.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MainFragment()).commit();
                pDialog.cancel();
            }
        });

        pDialog.show();
    }

    private void setToolbar() {
        // Logout shows only when MEMBERLOGINKEY holds "1"; any other value hides it.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Add Address");
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * Shows a short snackbar on a red background with white message text.
     */
    private void showSnackAlert(View view, String message) {
        Snackbar snackbar = Snackbar
                .make(view, message, Snackbar.LENGTH_SHORT);
        ViewGroup snackBarView = (ViewGroup) snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView tv = snackBarView.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Back replaces this screen with a new MainFragment instead of popping the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MainFragment()).commit();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the retry listener; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Refreshes the cart badge, then reloads this screen; the new instance has no arguments,
        // so getData keeps an empty cart list and an empty total.
        MainActivityFirst.getInstance().getCartListBadgeCount();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AddAddressFragment()).commit();
    }
}
