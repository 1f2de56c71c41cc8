/*
 * Lets the user type a table number for a dine-in order and submits it through three chained
 * network calls. onCreateView reads the user id, location and order type from stored preferences
 * and Singleton, and getData takes the total, bill-item JSON and cart list from the fragment
 * arguments; later requests read all of these fields. Submitting the table dialog joins the cart
 * ids and calls checkBalanceInfo, which on a true status calls placeAnOrder, which on success
 * calls onlineOrderApi with the returned order id. One progress dialog opened in checkBalanceInfo
 * stays up across the chain until the step that ends it closes it.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class AddTableFragment extends BaseFragment implements OnBackPressedListener {
    Unbinder unbinder;

    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbinder in onDestroyView; of
     * these views only retryBtn has a handler, onViewClicked.
     */
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    private TextView tvclickheretoscan,tventertablenumber,tvcheckout;
    private SharedPreferences sharedPreferences;
    String user_id, phoneNumber;
    CartListAdapter.AddToCartListenerOrDeleteItemFromWishlistListener addToCartListener;
    private int cartCount = 0;
    private Dialog dialog;
    ViewGroup viewGroup;
    /**
     * Starts empty and is overwritten in onCreateView from the "orderyype" key, then sent as the
     * first argument of placeOrderDineIn.
     */
    private String orderType = "";
    /**
     * getData replaces this list with the "cartlist" argument, which can be null when the key is
     * absent; the submit handler checks for null before reading it.
     */
    private ArrayList<CartResponseData> cartResponseDataArrayList;
    Calendar myCalendar;
    /**
     * totalsum and itemslist keep these empty defaults when the fragment has no arguments, and are
     * sent unchanged to the order calls.
     */
    private String location_id="";private String totalsum="";    private String itemslist="";
    ItemQuantityUpdateListener itemQuantityUpdateListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_addtable_fragment, container, false);
        // Binding must come before anything touches the bound fields; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        setToolbar();
        viewGroup = getActivity().findViewById(android.R.id.content);
        tvclickheretoscan=v.findViewById(R.id.tvclickheretoscan);
        tventertablenumber=v.findViewById(R.id.tventertablenumber);
        // Missing keys give empty strings, so user_id and phoneNumber are never null here.
        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        phoneNumber = sharedPreferences.getString("phn", "");
        user_id = sharedPreferences.getString("user_id", "");
        location_id = Singleton.getinstance().getValue(getActivity(),"locationid");
        Log.i("TAG", "onCreateView: "+phoneNumber);
        Log.i("TAG", "onCreateView: "+user_id);
        orderType = Singleton.getinstance().getValue(getActivity(), "orderyype");
        cartResponseDataArrayList = new ArrayList<>();
        // getData runs after the listeners are attached, which works because the submit handler
        // reads the cart list only when tapped.
        onClicks();
        getData();
        return v;
    }

    private void getData() {
        if(getArguments()!=null){
            // getString returns null for an absent key, so these fields can become null when
            // arguments exist without them.
            totalsum=getArguments().getString("totalamount");
            itemslist=getArguments().getString("jsonbillItems");
            cartResponseDataArrayList=getArguments().getParcelableArrayList("cartlist");
        }
    }

    private void onClicks() {
        tventertablenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEnterTableNumberDialog();
            }
        });
        tvclickheretoscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void showEnterTableNumberDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_entertablenumber);
        // Copies the dialog window's current attributes so only width, height and gravity change
        // and other window settings stay as they were.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        EditText ettablenumber = dialog.findViewById(R.id.ettablenumber);
        TextView tvsubmit = dialog.findViewById(R.id.tvsubmit);
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each tap, so pressing submit again does not add the same
                // ids twice.
                List<String> list = new ArrayList<>();
                list.clear();
                if (cartResponseDataArrayList != null) {
                    for (int i = 0; i < cartResponseDataArrayList.size(); i++) {
                        list.add(cartResponseDataArrayList.get(i).getCart_id());
                    }
                }
                // For cart ids "12" and "15" this gives "12, 15", a comma followed by a space; an
                // empty or null cart list gives an empty string.
                String cartIds = TextUtils.join(", ", list);

                // Input that is empty or only spaces is rejected with a toast and the dialog stays
                // open for correction.
                if (!ettablenumber.getText().toString().trim().isEmpty()) {
                    checkBalanceInfo(cartIds,ettablenumber.getText().toString().trim());
                    // Dismissing right after the call is fine because checkBalanceInfo only
                    // enqueues requests and returns.
                    dialog.dismiss();
                }
                else
                {
                    Toast.makeText(getActivity(), "Please enter Table Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }
    private void checkBalanceInfo(String cartids,String tableid) {
        // This progress dialog is not closed on the success path here; placeAnOrder and
        // onlineOrderApi close it when the chain ends.
        Singleton.getinstance().showProgressDialog("Placing Order...", getActivity());

        // Uses retrofit1() with the stored member code, while the two order calls use retrofit().
        Call<MemberBalanceResponse> call = new WebApiClient1().retrofit1()
                .create(WebAPiClientEndPoints.class).getMemBalance(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()));
        call.enqueue(new Callback<MemberBalanceResponse>() {
            @Override
            public void onResponse(Call<MemberBalanceResponse> call, Response<MemberBalanceResponse> response) {
                if (response.body() != null) {
                    // Here status is a boolean; when it is false, or the body is null, the chain
                    // stops and only the progress dialog is closed, with no message shown.
                    if (response.body().getStatus()) {
                        placeAnOrder(cartids,tableid);
                    } else {
                        Singleton.getinstance().closeProgressDialog();
                    }
                } else {
                    Singleton.getinstance().closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<MemberBalanceResponse> call, Throwable t) {
                // Shows the throwable's message, or the err_message string when that message is
                // null.
                Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : getString(R.string.err_message), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
            }
        });
    }

    private void placeAnOrder(String cartids,String tableid) {

        // Sends the stored order type, the fixed literals "1", "1" and "2", the total, location,
        // table number, user id and the comma-joined cart ids.
        Call<PlaceOrderResponse> call = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class).placeOrderDineIn(orderType, "1", totalsum, "1", "2", location_id,tableid, user_id, cartids);
        call.enqueue(new Callback<PlaceOrderResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                if (response.body() != null) {
                    // Status here is a string compared without case, so "true" and "TRUE" both
                    // continue to onlineOrderApi with the new order id.
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        onlineOrderApi(cartids,response.body().getData().getOrder_id(),tableid);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }
                } else {
                    // With no parsed body the HTTP reason phrase from response.message() is shown
                    // instead.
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

    private void onlineOrderApi(String cartids,long orderno,String tableid) {
        myCalendar = Calendar.getInstance();
        // Formats the current date as year-month-day with four-digit year and zero-padded month
        // and day.
        String orderDate = new SimpleDateFormat("yyyy-MM-dd").format(myCalendar.getTime());
        Log.d("Val>>>ItemList",itemslist);
        // Sends the member code, date, table number, literal "1", cart ids, total, the order
        // number from placeAnOrder and the bill-item JSON.
        Call<PlaceOrderResponse> call = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class)
                .onlineOrder(user_id, Singleton.getinstance().getValue(getActivity(),
                        Singleton.Keys.MEMCODE.name()), orderDate,tableid, "1", cartids, totalsum,orderno,itemslist);
        call.enqueue(new Callback<PlaceOrderResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                if (response.body() != null) {
                    // The progress dialog is closed before branching, so both outcomes end the
                    // chain with it hidden.
                    Singleton.getinstance().closeProgressDialog();
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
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
        final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Order has been plcaed Successfully!");
        pDialog.setContentText("Order Id : #" + orderId);
        // Not cancelable, so the confirm button is the only way out of the success dialog.
        pDialog.setCancelable(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Replaces the main container with a new MainFragment without adding to the back
                // stack, so back does not return to this screen.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,new MainFragment()).commit();
                pDialog.cancel();
            }
        });
        pDialog.show();
    }

    /**
     * Method to set toolbar
     */
    private void setToolbar() {
        // Only a stored value of exactly "1" shows the logout button; any other value hides it.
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

    private void showSnackAlert(View view, String message) {
        Snackbar snackbar = Snackbar
                .make(view, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        // Shows the message with a red background and white text for a short time.
        snackbarView.setBackgroundColor(Color.RED);
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Back always swaps in a fresh MainFragment instead of popping the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MainFragment()).commit();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the retry listener; a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Refreshes the cart badge, then shows a new AddTableFragment with no arguments, so
        // totalsum and itemslist stay empty and the cart list stays empty.
        MainActivityFirst.getInstance().getCartListBadgeCount();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AddTableFragment()).commit();
    }
}
