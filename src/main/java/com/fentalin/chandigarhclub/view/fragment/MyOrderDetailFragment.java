/*
 * Shows one order's line items and a summary card. onCreateView inflates the layout, sets the host
 * toolbar, and then init finds the views and reads the order id from the "OrderId" argument. A
 * non-empty id starts a Retrofit request. When its status is "true", the request fills the item
 * list through setAdapter and the card through setOrderDetails. Back pops the fragment back stack.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.MyOrderDetailAdapter;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.MyOrders.MyOrderDetailSingleItemResponse;
import com.fentalin.chandigarhclub.model.MyOrders.MyOrderItemDetailResponse;
import com.fentalin.chandigarhclub.model.MyOrders.SingleItemOrderDetail;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;

public class MyOrderDetailFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Kept so init can look up child views; reset on every onCreateView.
     */
    View view;
    private CardView cdorderdetail;
    private RecyclerView rvmyorders;
    private TextView tvpaymentmethod, tvtotal, tvpaymentstatus, orderno, tvbookingtype, tvdeliverystatus;

    /**
     * Backs the item adapter; on success it is cleared before being refilled, so a repeat reply
     * does not duplicate rows.
     */
    private ArrayList<SingleItemOrderDetail> myOrderItemResponseArrayList;

    private SharedPreferences sharedPreferences;
    String user_id;
    /**
     * Stays "" when no arguments are set, in which case no request is made.
     */
    String orderid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_myorderdetail_fragment, container, false);
        setToolbar();
        init();
        onClicks();
        return view;
    }

    private void init() {
        tvtotal = view.findViewById(R.id.tvtotal);
        cdorderdetail = view.findViewById(R.id.cdorderdetail);
        tvpaymentstatus = view.findViewById(R.id.tvpaymentstatus);
        tvpaymentmethod = view.findViewById(R.id.tvpaymentmethod);
        tvbookingtype = view.findViewById(R.id.tvbookingtype);
        tvdeliverystatus = view.findViewById(R.id.tvdeliverystatus);
        orderno = view.findViewById(R.id.orderno);
        rvmyorders = view.findViewById(R.id.rvmyorders);
        myOrderItemResponseArrayList = new ArrayList<>();
        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "");

        Bundle bundle = getArguments();
        if (bundle != null) {
            orderid = bundle.getString("OrderId");
            // An empty id skips the request but still sets the header. For example, id "1024"
            // gives "ORDER : #1024", and an empty id gives "ORDER : #".
            if (!orderid.isEmpty()) {
                orderDetaillist();
            }
            orderno.setText("ORDER : #" + orderid);
        }
    }


    /**
     * Sets the host toolbar for this screen: logout shows only when the stored member-login value
     * is "1", and the title reads "My Orders" with the login image hidden.
     */
    private void setToolbar() {
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setText("My Orders");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onBackPressed() {
        // Returns to the previous back-stack entry, unlike MyOrdersFragment, which replaces the
        // container with MainFragment.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * While the screen is shown, the progress dialog is closed on every path: body present, body
     * null, and failure. There is no retry here, and a failure shows the toast once.
     */
    private void orderDetaillist() {
        Singleton.getinstance().showProgressDialog("Fetching Order Detail...", getActivity());
        new WebApiClient1().retrofit()
                .create(WebAPiClientEndPoints.class).getOrderDetail(orderid)
                .enqueue(new retrofit2.Callback<MyOrderItemDetailResponse>() {
                    @Override
                    public void onResponse(Call<MyOrderItemDetailResponse> call, retrofit2.Response<MyOrderItemDetailResponse> response) {
                        // A screen already left (its view gone) drops the reply.
                        if (getView() == null) return;
                        if (response.body() != null) {
                            Singleton.getinstance().closeProgressDialog();
                            // The status is compared without case; any other status closes the
                            // dialog and leaves the list and card as they were.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                myOrderItemResponseArrayList.clear();
                                myOrderItemResponseArrayList.addAll(response.body().getMyOrderItemResponse().getItem_details());
                                setAdapter();
                                setOrderDetails(response.body().getMyOrderItemResponse());
                            }
                        } else {
                            Singleton.getinstance().closeProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<MyOrderItemDetailResponse> call, Throwable t) {
                        if (getView() == null) return;
                        Toast.makeText(getActivity(), "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                        Singleton.getinstance().closeProgressDialog();
                    }
                });
    }

    private void onClicks() {
    }

    /**
     * Builds a new adapter over the shared list on each successful reply and sets a vertical
     * layout manager.
     */
    private void setAdapter() {
        MyOrderDetailAdapter adapter = new MyOrderDetailAdapter(getActivity(), myOrderItemResponseArrayList);
        rvmyorders.setHasFixedSize(true);
        rvmyorders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvmyorders.setAdapter(adapter);
    }


    /**
     * The summary card becomes visible only here, after a successful reply.
     */
    private void setOrderDetails(MyOrderDetailSingleItemResponse myOrderSingleItemResponse) {
        cdorderdetail.setVisibility(View.VISIBLE);
        tvbookingtype.setText(myOrderSingleItemResponse.getBookingtypetxt());
        tvdeliverystatus.setText(myOrderSingleItemResponse.getDeliveryStatustxt());

        tvpaymentmethod.setText(myOrderSingleItemResponse.getPaymenttypetxt());
        tvpaymentstatus.setText(myOrderSingleItemResponse.getPaymentStatustxt());

        // The amount is shown after a "Rs." prefix; an amount of 350 reads "Rs.350".
        tvtotal.setText("Rs." + myOrderSingleItemResponse.getAmount());
    }


}
