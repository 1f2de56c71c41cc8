/*
 * Lists the clubs for a city code passed in the fragment's arguments and lets the user email or
 * phone a club. onCreateView binds views, sets up a vertical list and, when arguments exist, asks
 * a ClubListPresenterImpl for the list. The ClubListView callbacks setClubList and onFailure then
 * fill the list or show a no-data message. The list handed to the adapter is also kept in
 * clubListDataItems, and the adapter's click callbacks index into it by position. Calling needs
 * the CALL_PHONE permission, so the chosen number is held in a field across the permission
 * request.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.ClubListAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.affilations.ClubListDataItem;
import com.fentalin.chandigarhclub.presenter.ClubListPresenter;
import com.fentalin.chandigarhclub.presenter.ClubListPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.ClubListView;

import java.util.List;

public class ClubListFragment extends BaseFragment implements ClubListView , OnBackPressedListener, ClubListAdapter.OnItemClickListener {


    Unbinder unbinder;
    @BindView(R.id.hederText)
    TextView hederText;
    @BindView(R.id.recyclerViewClubList)
    RecyclerView recyclerViewClubList;
    @BindView(R.id.clubListDataLayout)
    RelativeLayout clubListDataLayout;
    ClubListPresenter clubListPresenter;
    String citycode;
    @BindView(R.id.clubListLayout)
    RelativeLayout clubListLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    ViewGroup viewGroup;
    /**
     * This is the same list the adapter shows, so a click position from the adapter picks the
     * matching item. It is null until setClubList runs.
     */
    private List<ClubListDataItem> clubListDataItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_clublist_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Snackbars attach to the activity's content view rather than to this fragment's layout.
        viewGroup = getActivity().findViewById(android.R.id.content);
        setRecyclerView();
        // Without arguments no request is made and the list stays empty.
        if (getArguments() != null) {
            citycode = getArguments().getString("citycode");
            getClubList();
        }
        return view;
    }

    /**
     * A new presenter is made on each call. Offline, nothing is requested: a snackbar appears and
     * the no-connection layout replaces the data layout.
     */
    private void getClubList() {
        clubListPresenter = new ClubListPresenterImpl(getActivity(), this);
        if(ConnectivityReceiverNew.isConnected()) {
            clubListPresenter.getClubList(citycode);
        }else {
            Singleton.getinstance().showSnackAlert(getActivity(),viewGroup,getString(R.string.dialog_message_no_internet));
            clubListDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewClubList.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        AffilationsFragment affilationsFragment = new AffilationsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, affilationsFragment).commit();
    }

    @Override
    public void setClubList(List<ClubListDataItem> dataList) {
        this.clubListDataItems = dataList;
        ClubListAdapter clubListAdapter = new ClubListAdapter(getActivity(), dataList,this);
        recyclerViewClubList.setAdapter(clubListAdapter);

    }

    @Override
    public void onFailure(String message) {
        // A failure reuses the no-connection layout but shows only the "No data found" text,
        // hiding the retry button and the no-internet image.
        clubListDataLayout.setVisibility(View.GONE);
        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.VISIBLE);
        noDataText.setText("No data found");
        retryBtn.setVisibility(View.GONE);
        noInternetImage.setVisibility(View.GONE);
    }

    /**
     * Detaching and reattaching destroys and recreates this fragment's view, so onCreateView runs
     * again and repeats the connectivity check and the fetch.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }

    @Override
    public void onEmailClick(int position) {
        String emailAdress = clubListDataItems.get(position).getEmailID();
        String[] addresses = {emailAdress};
        String subject = "";
        String body = "";
        feedbackToGmail(addresses, subject, body);
    }
    /**
     * Builds a mailto: send intent. If a resolving activity's package ends in ".gm" or its class
     * name contains "gmail", the intent targets that activity directly. When several match, the
     * last one in the query result wins; with no match the intent stays implicit.
     */
    public void feedbackToGmail(String[] addresses, String subject, String body) {

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setData(Uri.parse("mailto:"));
        List<ResolveInfo> matches = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo best = null;
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }
        if (best != null) {
            intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }
        startActivity(intent);
    }
   /**
    * Request code that ties the CALL_PHONE permission request to its result in
    * onRequestPermissionsResult.
    */
   private static final int REQUEST_PHONE_CALL = 115;
    /**
     * Set on each phone click and read again after the permission dialog, which returns its result
     * asynchronously.
     */
    String number;

    @Override
    public void onPhoneNumberClick(int pos) {
        number = clubListDataItems.get(pos).getMobileNo();

        int callPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE);
        // Without CALL_PHONE the call is deferred. requestPermissions is called on the fragment,
        // so the result returns to this fragment's onRequestPermissionsResult, which dials the
        // stored number.
        if (callPermission != PackageManager.PERMISSION_GRANTED) {
            // Request permission
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_PHONE_CALL);
        } else {
            Intent dialerIntent = new Intent(Intent.ACTION_CALL);
            dialerIntent.setData(Uri.parse("tel:" + number));
            startActivity(dialerIntent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only a result for this request code with at least one entry is handled, and a denial
        // does nothing. The permission is checked once more before ACTION_CALL is started.
        if (requestCode == REQUEST_PHONE_CALL && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + number));
                int callPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                if (callPermission == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_PHONE_CALL);
                }
            }
        }
    }
}
