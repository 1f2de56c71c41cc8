/*
 * Shows the club's "about" text in a WebView and its features in a list. The content comes from
 * the about_us endpoint and is cached as JSON under the ABOUTCLUBDATA key. With a connection,
 * onCreateView shows the loader only when nothing is cached; otherwise it draws the cache first
 * and refreshes behind it. Offline, it draws the cache, or the no-internet layout if there is
 * none. jsonMembership turns the reply into plain text and parses it. A "true" status stores the
 * text and calls setData; any other reply, and any network error, falls back to the cache. Back
 * returns to AboutClubFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.AboutClubAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.membership.MembershipResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.AboutUsView;

public class AboutUsFragment extends BaseFragment implements AboutUsView, OnBackPressedListener {

    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.recyclerViewAboutClub)
    RecyclerView recyclerViewAboutClub;
    Unbinder unbinder;

    @BindView(R.id.club_description)
    WebView clubDescription;

    @BindView(R.id.knowmoreaboutfacilities)
    TextView knowmoreaboutfacilities;

    @BindView(R.id.know_more_layout)
    LinearLayout knowMoreLayout;

    @BindView(R.id.clubFeatures)
    TextView clubFeatures;
    @BindView(R.id.aboutus_faeatures_layout)
    RelativeLayout aboutusFaeaturesLayout;

    @BindView(R.id.aboutClubDataLayout)
    LinearLayout aboutClubDataLayout;

    public AboutUsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_about_us_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // An alpha of 0.8 draws the features layout at 80% opacity.
        aboutusFaeaturesLayout.setAlpha(0.8f);
        setRecyclerView();
        // When offline, no request is made at all, and the cached copy is the only source of
        // content.
        if (ConnectivityReceiverNew.isConnected()) {
            String val = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTCLUBDATA.name());
            // An empty cache means nothing can be shown yet, so this fetch uses the blocking
            // loader.
            if (TextUtils.isEmpty(val)){
                jsonMembership(true);
            }else {
                // Show the cached data at once and refresh it quietly
                Gson gson = new Gson();
                MembershipResponse membershipResponse=gson.fromJson(val, MembershipResponse.class);
                setData(membershipResponse);
                jsonMembership(false);
            }

        } else {
            // The warning appears even when cached content is then drawn below it.
            showSnackAlert(getActivity().findViewById(android.R.id.content),
                    getResources().getString(R.string.dialog_message_no_internet));
            String val=Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTCLUBDATA.name());
            Log.i("TAG", "onCreateView: "+val);

            if (TextUtils.isEmpty(val)){
                // Swapping the data layout for the no-internet layout keeps an empty WebView off
                // the screen.
                aboutClubDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            }else {
                Gson gson = new Gson();
                MembershipResponse membershipResponse=gson.fromJson(val, MembershipResponse.class);
                setData(membershipResponse);
            }

        }

        return view;
    }

    /**
     * Only the layout manager is set here; setData attaches the adapter once the features are
     * known.
     */
    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAboutClub.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onBackPressed() {
        Fragment aboutClubFragment = new AboutClubFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,aboutClubFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * When showLoader is true, BaseFragment's dialog blocks the screen. When false, the cached
     * content stays usable during the refresh. Both listeners call hideProgress whatever
     * showLoader was.
     */
    void jsonMembership(final boolean showLoader) {
        if (showLoader){
            showProgress();
        }
            String URL_ABOUT_CLUB = "https://clubadmin.example/web/about_us.php";
            Log.d("abouturl", URL_ABOUT_CLUB);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_ABOUT_CLUB,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // A reply that comes after the user left the screen is dropped.
                            if (!isAdded()) return;
                            hideProgress();
                            Log.e("res", response);
                            // Html.fromHtml strips markup and decodes entities in the body, for
                            // example an escaped &quot; becomes ", and the result is trimmed so
                            // the JSON parser sees plain text.
                            String plain_text = Html.fromHtml(response).toString().trim();
                            Log.e("plain_text", plain_text);
                            MembershipResponse membershipResponse = Singleton.getinstance().fromJson(plain_text, MembershipResponse.class);
                            // An empty or non-JSON body, or one without a status, is handled like
                            // a failed status.
                            String status=membershipResponse == null ? null : membershipResponse.getStatus();
                            Log.e("plain_text", "" + status);
                            // equalsIgnoreCase also accepts "TRUE" or "True", and a null status is
                            // rejected without an exception.
                            if("true".equalsIgnoreCase(status)) {
                                // The decoded text is cached instead of the raw body, so later
                                // reads can pass it straight to Gson.
                                Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ABOUTCLUBDATA.name(), plain_text);
                                setData(membershipResponse);
                            }else{
                                // Fall back to the last cached data
                                String val=Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTCLUBDATA.name());
                                if (TextUtils.isEmpty(val)){
                                    showSnackAlert(getActivity().findViewById(android.R.id.content),
                                            getResources().getString(R.string.dialog_message_internet_err));
                                }else {
                                    Gson gson = new Gson();
                                    MembershipResponse cachedResponse=gson.fromJson(val, MembershipResponse.class);
                                    setData(cachedResponse);
                                }

                            }
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Same guard as in onResponse: once the fragment is detached,
                            // getActivity() returns null.
                            if (!isAdded()) return;
                            hideProgress();
                            String val=Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ABOUTCLUBDATA.name());
                            Log.e("plain", val);
                            if (TextUtils.isEmpty(val)){
                                showSnackAlert(getActivity().findViewById(android.R.id.content),
                                        getResources().getString(R.string.dialog_message_internet_err));
                            }else {
                                Gson gson = new Gson();
                                MembershipResponse cachedResponse=gson.fromJson(val, MembershipResponse.class);
                                setData(cachedResponse);
                            }

                        }
                    });
            // The first attempt times out after 5000 ms; with one retry and multiplier 1, the
            // retry waits 10000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    1,
                    1f
            ));
            AppController.getInstance().addToRequestQueue(stringRequest);

        }

    /**
     * Html.toHtml(Html.fromHtml(...)) rewrites the server's markup into the subset Android's Html
     * class produces. The result is wrapped in a page justified with text-align and loaded with a
     * null base URL. The null check skips all work once the views have been unbound in
     * onDestroyView. Each call sets a new AboutClubAdapter, replacing the previous feature list.
     */
    private void setData(MembershipResponse membershipResponse) {
        String aboutChandigarhClub = "<html><body style=text-align:justify>" + Html.toHtml(Html.fromHtml(membershipResponse.getData())) + "</body></html>";
        if (clubDescription != null) {
            clubDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
            clubDescription.getSettings().setJavaScriptEnabled(true);
            clubDescription.loadDataWithBaseURL(null, aboutChandigarhClub, "text/html; charset=utf-8", "UTF-8", null);
            AboutClubAdapter aboutAdapter = new AboutClubAdapter(getActivity(), membershipResponse.getFeatures());
            recyclerViewAboutClub.setAdapter(aboutAdapter);
        }
    }

    /**
     * Reads the member-login value; only the exact string "1" shows logout. On every call the
     * login image and notification list are shown, and the title and calendar are hidden.
     */
    private void setToolbar() {
        String val = Singleton.getinstance().getValue
                (getContext(), Singleton.Keys.MEMBERLOGINKEY.name());
        if (val.equals("1")){
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        }else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * Builds a short Snackbar on the activity's content view with a red background and white text.
     */
    private void showSnackAlert(View view, String msg) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                msg,
                Snackbar.LENGTH_SHORT);

        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);

        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * The "know more" row replaces container_main with KnowMoreAboutFacilitiesFragment, without
     * adding to the back stack.
     */
    @OnClick(R.id.know_more_layout)
    public void onViewClicked() {
        Fragment fragmentAboutFacilities = new KnowMoreAboutFacilitiesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragmentAboutFacilities).commit();
    }
}
