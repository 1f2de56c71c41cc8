/*
 * Shows the member's notifications in a list and lets each one be deleted. On creation it reads
 * the user id from the "notdel" preferences and passes it to the presenter. The presenter answers
 * through setNotificationList, which either fills the RecyclerView or turns the offline panel into
 * an empty-list message. Deletion runs the other way: the adapter calls deleteNoti with an id and
 * a row, the row index is kept in a field, and the server reply removes that row and refreshes the
 * activity's badge count. Every navigation step swaps a fragment into the activity's main
 * container.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.NotificationListAdapter;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.interfaces.DeleteNotificationListener;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.DelCartListResponse;
import com.fentalin.chandigarhclub.model.foodclub.HomeDeliveryResponse;
import com.fentalin.chandigarhclub.model.notificationmodel.NotificationListData;
import com.fentalin.chandigarhclub.presenter.NotificationListPresenter;
import com.fentalin.chandigarhclub.presenter.NotificationListPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.NotificationListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own view for the presenter and as the delete listener handed to each adapter it
 * creates.
 */
public class NotificationListFragment extends BaseFragment implements OnBackPressedListener, NotificationListView, DeleteNotificationListener {
    @BindView(R.id.recyclerViewNotificationList)
    RecyclerView recyclerViewNotificationList;
    @BindView(R.id.notificationsDataLayout)
    RelativeLayout notificationsDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    Unbinder unbinder;
    NotificationListPresenter presenter;
    /**
     * Starts empty and is replaced by the presenter's list; the delete reply removes rows from
     * whichever list is held here.
     */
    List<NotificationListData> notificationListDataList;
    private long mLastClickTime = 0;
    private NotificationListAdapter notificationAdapter;
    TextView notification_count;
    String phoneNumber, user_id;
    private SharedPreferences sharedPreferences;
    DeleteNotificationListener deleteNotificationListener;
    /**
     * Row index of the pending delete, written by deleteNoti before the request starts and read
     * when the reply arrives.
     */
    int position = 0;
    NotificationListAdapter notificationListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_notification_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        deleteNotificationListener = this;
        notificationListDataList = new ArrayList<>();
        setToolbar();
        // Both ids come from the same "notdel" file and fall back to an empty string when absent,
        // so the list request still runs with an empty user id.
        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        phoneNumber = sharedPreferences.getString("phn", "");
        user_id = sharedPreferences.getString("user_id", "");
        Log.i("TAG", "onCreateView: " + phoneNumber);
        Log.i("TAG", "onCreateView: " + user_id);
        presenter = new NotificationListPresenterImpl(getActivity(), this);
        // The layout manager is set before any adapter arrives, and the list is requested last,
        // once the presenter exists.
        setRecyclerView();
        getNotifications();
        return rootView;
    }

    private void setToolbar() {
        // Logout is shown only when the stored member-login flag equals "1"; every other value,
        // including empty, hides it.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNotificationList.setLayoutManager(layoutManager);
    }

    private void getNotifications() {
        // Offline, no request is made: the data area is hidden and the retry panel is shown, and
        // Retry rebuilds the fragment to try again.
        if (!ConnectivityReceiverNew.isConnected()) {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getString(R.string.dialog_message_no_internet));
            notificationsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        } else {
            presenter.getNotificationList(user_id);
        }
    }

    /**
     * Colours the snackbar red with white text, reaching the text view through the Material
     * snackbar_text id.
     */
    private void showSnackAlert(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        View contentLay = snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView textView = contentLay.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Back always leaves for a new MainFragment by replacing this one, without using the back
        // stack.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, new MainFragment())
                .commit();
    }

    @Override
    public void setNotificationList(List<NotificationListData> notificationListData) {
        Log.i("TAG", "setNotificationList: " + notificationListData.size());
        // A non-empty list gets a new adapter every time. An empty one reuses the offline panel as
        // a no-data message by showing its text and hiding the retry button and image.
        if (notificationListData.size() > 0) {
            this.notificationListDataList = notificationListData;
            notificationListAdapter = new NotificationListAdapter(getActivity(), notificationListDataList, deleteNotificationListener);
            recyclerViewNotificationList.setAdapter(notificationListAdapter);
        } else {
            notificationsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHomeDeliveryList(HomeDeliveryResponse body) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Refreshes the activity badge, then replaces this fragment with a new instance so that
        // onCreateView runs the whole load again.
        MainActivityFirst.getInstance().getNotificationBadgeCount();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, new NotificationListFragment())
                .commit();
    }

    @Override
    public void deleteNoti(String id, int pos) {
        // position must be stored before delNoti starts, because the asynchronous reply reads the
        // field, not this argument.
        this.position = pos;
        delNoti(id);
    }

    private void delNoti(String id) {
        // The progress dialog opened here is closed on every outcome: a null body, either status,
        // and a network failure.
        Singleton.getinstance().showProgressDialog("Deleting Notification..." , getActivity());
        WebAPiClientEndPoints apiClientEndPoints = new WebApiClient1().retrofit().create(WebAPiClientEndPoints.class);
        Call<DelCartListResponse> deleteCall = apiClientEndPoints.deleteNotification(id, user_id);
        deleteCall.enqueue(new Callback<DelCartListResponse>() {
            @Override
            public void onResponse(Call<DelCartListResponse> call, Response<DelCartListResponse> response) {
                if (response.body() != null) {
                    Singleton.getinstance().closeProgressDialog();
                    // The status text is compared ignoring case, so "TRUE" also counts as success;
                    // any other value toasts the server message and leaves the list unchanged.
                    if (response.body().getStatus().equalsIgnoreCase("true")){
                        // Example: deleting row 2 of five removes index 2, and the later rows
                        // shift up one place before the adapter redraws.
                        notificationListDataList.remove(position);
                        if (notificationListAdapter != null) {
                            notificationListAdapter.notifyDataSetChanged();
                        }
                        // After a successful delete, the activity recounts its notification badge.
                        MainActivityFirst.getInstance().getNotificationBadgeCount();
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Singleton.getinstance().closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<DelCartListResponse> call, Throwable t) {
                Singleton.getinstance().closeProgressDialog();
            }
        });
    }
}
