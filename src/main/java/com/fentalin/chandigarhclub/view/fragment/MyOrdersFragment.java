/*
 * Lists the user's orders. init reads user_id from the "notdel" preferences and calls orderlist
 * right away. The request is retried on failure while orderListCount allows, and that count is
 * reset on a "true" status. A successful reply refills the list and sets a MyOrdersAdapter, which
 * gets the activity's FragmentManager. Back replaces the container with a new MainFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.MyOrdersAdapter;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.MyOrders.MyOrderItemResponse;
import com.fentalin.chandigarhclub.model.MyOrders.MyOrdersDetailResponse;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;

public class MyOrdersFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Kept so init can look up the RecyclerView; reset on every onCreateView.
     */
    View view;
    private RecyclerView rvmyorders;

    /**
     * Backs the adapter; cleared before each refill.
     */
    private ArrayList<MyOrderItemResponse> myOrderItemResponseArrayList;

    private SharedPreferences sharedPreferences;
    String user_id;
    // number of consecutive attempts; failed requests are retried while it is at most 3
    private int orderListCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_myorders_fragment, container, false);
        setToolbar();
        init();
        onClicks();
        return view;
    }

    private void init() {
        rvmyorders = view.findViewById(R.id.rvmyorders);
        myOrderItemResponseArrayList = new ArrayList<>();
        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        // Defaults to "" when the preferences hold no user id, and that value is still sent to
        // getOrderList.
        user_id = sharedPreferences.getString("user_id", "");

        orderlist();
    }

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
        // Sets the host toolbar as in the detail screen: title "My Orders", login image hidden,
        // and logout shown only for a stored "1".
        MainActivityFirst.getInstance().title.setText("My Orders");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onBackPressed() {
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, mainFragment).commit();
    }

    private void orderlist() {
        Singleton.getinstance().showProgressDialog("Fetching Order List...", getActivity());
        // Counted before sending. From 0, failures at counts 1, 2 and 3 each retry, the fourth
        // attempt's failure shows the toast, and so four attempts are made in all. The count is
        // not reset on failure, so a later call after that gets no retries until a success resets
        // it.
        orderListCount++;
        new WebApiClient1().retrofit()
                .create(WebAPiClientEndPoints.class).getOrderList(user_id)
                .enqueue(new retrofit2.Callback<MyOrdersDetailResponse>() {
                    @Override
                    public void onResponse(Call<MyOrdersDetailResponse> call, retrofit2.Response<MyOrdersDetailResponse> response) {
                        // A screen already left (its view gone) drops the reply; it fetches again
                        // when its view is made anew.
                        if (getView() == null) return;
                        if (response.body() != null) {
                            Singleton.getinstance().closeProgressDialog();
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                // Only a "true" status resets the count. A null body or another
                                // status closes the dialog without retrying.
                                orderListCount = 0;
                                myOrderItemResponseArrayList.clear();
                                myOrderItemResponseArrayList.addAll(response.body().getData());
                                setAdapter();
                            }
                        } else {
                            Singleton.getinstance().closeProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<MyOrdersDetailResponse> call, Throwable t) {
                        // Each retry reopens the progress dialog. It is closed here only once
                        // retries run out. A screen already left does not retry.
                        if (getView() == null) return;
                        if (orderListCount <= 3) {
                            orderlist();
                        } else {
                            Toast.makeText(getActivity(), "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                            Singleton.getinstance().closeProgressDialog();
                        }
                    }
                });
    }

    private void onClicks() {
    }

    private void setAdapter() {
        // The adapter receives the activity's support FragmentManager.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        MyOrdersAdapter myOrdersAdapter = new MyOrdersAdapter(getActivity(), fragmentManager, myOrderItemResponseArrayList);
        rvmyorders.setHasFixedSize(true);
        rvmyorders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvmyorders.setAdapter(myOrdersAdapter);
    }


}
