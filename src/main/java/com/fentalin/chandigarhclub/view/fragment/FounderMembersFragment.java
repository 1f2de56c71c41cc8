/*
 * Shows a founder-members screen: an HTML description in a WebView above a grid of member cards,
 * both taken from one JSON reply. onCreateView chooses a path from connectivity and the cached
 * copy stored under FOUNDERMEMBERSDATA. With a network and a cache, it shows the cache at once and
 * refreshes quietly. With a network and no cache, it fetches behind a progress loader. Offline, it
 * shows the cache or a no-internet panel. jsonFounderMembers queues the request on the shared
 * Volley queue, and its listeners, like onCreateView, pass a parsed reply to setData, which draws
 * it or falls back to the cache.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.ItemDecorationColumns;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.Utils.Utility;
import com.fentalin.chandigarhclub.adapter.BoardManagementAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.boardandmanagement.BoardAndManagementResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

public class FounderMembersFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Set in onAttach, which runs before onCreateView, so the cache reads in onCreateView and the
     * cache reads and writes in the request listeners have a context to use.
     */
    private Context context;
    @BindView(R.id.founderMembersDiscription)
    WebView founderMembersDiscription;
    @BindView(R.id.recyclerViewFounderMembers)
    RecyclerView recyclerViewFounderMembers;
    @BindView(R.id.founderMembersDataLayout)
    RelativeLayout founderMembersDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Holds the bindings made in onCreateView; onDestroyView releases them, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_foundermembers_fragment, container, false);
        // Binding has to come before setRecyclerView and any setData call, because both use the
        // bound views.
        unbinder = ButterKnife.bind(this, rootView);
        setToolbar();
        setRecyclerView();
        if (ConnectivityReceiverNew.isConnected()) {
            // With a cached copy, it is drawn right away and jsonFounderMembers(false) refreshes
            // it without a loader; with none, the fetch shows the loader because nothing is on
            // screen yet.
            String plain = Singleton.getinstance().getValue(context, Singleton.Keys.FOUNDERMEMBERSDATA.name());
            if (TextUtils.isEmpty(plain)) {
                jsonFounderMembers(true);
            } else {
                BoardAndManagementResponse boardAndManagementResponse = new Gson().fromJson(plain, BoardAndManagementResponse.class);
                setData(boardAndManagementResponse);
                jsonFounderMembers(false);
            }
        } else {
            // Offline, no request is sent, so only the cached copy can fill the screen.
            showSnackAlert(recyclerViewFounderMembers, getResources().getString(R.string.dialog_message_no_internet));
            String plain = Singleton.getinstance().getValue(context, Singleton.Keys.FOUNDERMEMBERSDATA.name());
            Log.i("TAG", "onCreateView: "+plain);
            if (TextUtils.isEmpty(plain)) {
                // Nothing is cached, so the data area is hidden and the no-internet panel takes
                // its place.
                founderMembersDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            }else {
                BoardAndManagementResponse boardAndManagementResponse = new Gson().fromJson(plain, BoardAndManagementResponse.class);
                setData(boardAndManagementResponse);
            }
        }

        return rootView;
    }

    private void setRecyclerView() {
        // The grid's column count comes from Utility for this activity, so it follows the screen;
        // the spacing decoration takes its own column count from an integer resource.
        int numberOfColumns = Utility.calculateNoOfColumns(getActivity());

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), numberOfColumns);
        recyclerViewFounderMembers.setLayoutManager(layoutManager);

        recyclerViewFounderMembers.addItemDecoration(
                new ItemDecorationColumns(
                        getResources().getDimensionPixelSize(R.dimen.photos_list_spacing),
                        getResources().getInteger(R.integer.photo_list_preview_columns)));

        // With nested scrolling off, a scrolling parent carries the grid's scroll instead of the
        // grid scrolling on its own.
        recyclerViewFounderMembers.setNestedScrollingEnabled(false);
    }

    /**
     * Adjusts the shared toolbar views that MainActivityFirst exposes through getInstance: logout
     * shows only when MEMBERLOGINKEY holds exactly "1", the title and calendar are hidden, and the
     * member login image and notification list are shown.
     */
    private void setToolbar() {
        String memberLoginKey = Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name());
        if (memberLoginKey.equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * Fetches the founder member data; showLoader is true only when there is nothing on screen
     * yet, so a refresh over cached data stays silent. Volley runs the listeners later on the main
     * thread, possibly after the user has left this screen.
     */
    void jsonFounderMembers(boolean showLoader) {
        if (showLoader) {
            showProgress();
        }

        String url = "https://appadmin.members-club.example/web/founder_member_infolist.php";
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("res", response);
                // Html.fromHtml parses away any markup and entities around the body, and trim
                // drops surrounding whitespace, so plain_text is the JSON text that is both parsed
                // and cached.
                String plain_text = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", plain_text);
                BoardAndManagementResponse boardAndManagementResponse = Singleton.getinstance().fromJson(plain_text, BoardAndManagementResponse.class);
                // An empty or non-JSON body is handled as a reply without a good status.
                if (boardAndManagementResponse == null) boardAndManagementResponse = new BoardAndManagementResponse();
                // Only a good reply replaces the cached copy that setData falls back to.
                if ("true".equalsIgnoreCase(boardAndManagementResponse.getStatus())) {
                    Singleton.getinstance().saveValue(context, Singleton.Keys.FOUNDERMEMBERSDATA.name(), plain_text);
                }
                // A reply that comes after the user left the screen is not shown.
                if (!isAdded()) return;
                // setData also handles a reply whose status is not "true", by drawing the cached
                // copy instead; hideProgress runs after it in either case.
                setData(boardAndManagementResponse);
                hideProgress();
            }


        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // The isAdded check comes first because every step below needs the activity or its
                // resources.
                if (!isAdded()) return;
                hideProgress();

                // A failed request, such as a timeout after the retry, falls back to the last
                // cached copy, or to an error snackbar when there is none.
                String plain = Singleton.getinstance().getValue(context, Singleton.Keys.FOUNDERMEMBERSDATA.name());
                Log.e("plain", plain);
                if (TextUtils.isEmpty(plain)) {
                    showSnackAlert(recyclerViewFounderMembers, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    BoardAndManagementResponse boardAndManagementResponse = new Gson().fromJson(plain, BoardAndManagementResponse.class);
                    setData(boardAndManagementResponse);
                }
            }
        });
        // The first try waits 5000 ms; with a backoff multiplier of 1, Volley adds the current
        // timeout to itself on each retry, so the first retry waits 10000 ms.
        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f);
        stringRequest.setRetryPolicy(policy);
        // Only queues the request; the listeners above fire later, not within this call.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Draws a reply whose status is "true" in any letter case. Any other status falls back to the
     * cached copy from FOUNDERMEMBERSDATA, and an empty cache gives an error snackbar. Any
     * exception inside the try is logged and swallowed, so the screen keeps whatever it showed
     * before.
     */
    private void setData(BoardAndManagementResponse boardAndManagementResponse) {
        Log.i("TAG", "BoardAndManagementResponse: "+boardAndManagementResponse.getStatus());
        try {

            Log.e("mresponse", boardAndManagementResponse.toString());

            if("true".equalsIgnoreCase(boardAndManagementResponse.getStatus())) {

                // The data passes through Html.fromHtml and then Html.toHtml, which rewrites it
                // using only the markup Android's Html class handles; it is then wrapped in a body
                // styled with justified text.
                String discription =  "<html><body style=text-align:justify>" + Html.toHtml(Html.fromHtml(boardAndManagementResponse.getData())) + "</body></html>";
                founderMembersDiscription.setBackgroundColor(getResources().getColor(R.color.background_textview));
                founderMembersDiscription.getSettings().setJavaScriptEnabled(true);
                founderMembersDiscription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // With a null base URL and a null history URL, the string loads as a standalone
                // page, declared as UTF-8 HTML.
                founderMembersDiscription.loadDataWithBaseURL(null, discription, "text/html; charset=utf-8", "UTF-8", null);


                // A fresh adapter is set on each call, so the grid shows exactly the members of
                // this reply and replaces any list drawn earlier from the cache.
                BoardManagementAdapter boardManagementAdapter = new BoardManagementAdapter(getActivity(), boardAndManagementResponse.getMembers());
                recyclerViewFounderMembers.setAdapter(boardManagementAdapter);
            } else {
                String plain = Singleton.getinstance().getValue(context, Singleton.Keys.FOUNDERMEMBERSDATA.name());
                if (TextUtils.isEmpty(plain)) {
                    showSnackAlert(recyclerViewFounderMembers, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    BoardAndManagementResponse cachedResponse = new Gson().fromJson(plain, BoardAndManagementResponse.class);
                    // a cached response that failed too would recurse forever
                    if (cachedResponse.getStatus().equalsIgnoreCase("true")) {
                        setData(cachedResponse);
                    } else {
                        showSnackAlert(recyclerViewFounderMembers, getResources().getString(R.string.dialog_message_internet_err));
                    }
                }

            }

        } catch (Exception e) {
            Log.i("TAG", "BoardAndManagementResponseee: "+e);
            e.printStackTrace();
        }

    }

    //ON BACK PRESS
    @Override
    public void onBackPressed() {
        // Back always puts a new AboutClubFragment into container_main with a replace transaction,
        // rather than popping the back stack.
        AboutClubFragment aboutClubFragment = new AboutClubFragment();
        FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_main,aboutClubFragment).commit();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until onCreateView binds a new view.
        unbinder.unbind();
    }

    //INTERNET ERROR DISPLAY
    private void showSnackAlert(View view, String errorMessage) {
        // The snackbar is anchored to the activity's content root and shown for a short time, with
        // a red background and white message text.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }


}
