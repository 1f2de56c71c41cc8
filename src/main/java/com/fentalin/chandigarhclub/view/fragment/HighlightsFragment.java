/*
 * Shows a vertical, divided list of highlight items taken from a JSON reply whose data is a list
 * of HighlightsData. onCreateView chooses by connectivity and the cached copy under
 * HIGHLIGHTSDATA. Cached data is drawn at once and then refreshed without a loader. An empty cache
 * on a network fetches with a loader, and offline the cache or a no-internet panel is shown.
 * jsonHighLights queues the request on the shared Volley queue, and its response listener picks
 * between the fresh reply and the cache before handing a list to setData, which builds a new
 * adapter.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.HighlightsAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.highlights.HighlightsData;
import com.fentalin.chandigarhclub.model.highlights.HighlightsRespose;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.List;

public class HighlightsFragment extends BaseFragment implements OnBackPressedListener {


    @BindView(R.id.recyclerViewhighlights)
    RecyclerView recyclerViewhighlights;
    @BindView(R.id.highlightsDataLayout)
    RelativeLayout highlightsDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_highlights_fragment, container, false);
        // Binding has to come before setRecyclerView and any setData call, which use the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        setToolbar();
        setRecyclerView();
        if (ConnectivityReceiverNew.isConnected()) {
            // getActivity supplies the context for every cache read and write here; no context
            // field is kept.
            String plain = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.HIGHLIGHTSDATA.name());
            // An empty cache means nothing is on screen yet, so the fetch shows the loader;
            // otherwise the cached list stays up while a silent refresh runs.
            if (TextUtils.isEmpty(plain))
                jsonHighLights(true);
            else {
                HighlightsRespose highlightsRespose = new Gson().fromJson(plain, HighlightsRespose.class);
                setData(highlightsRespose.getData());
                jsonHighLights(false);
            }
        } else {
            // Offline, no request is made: the snackbar warns the user and the cache is the only
            // source.
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            String plain = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.HIGHLIGHTSDATA.name());
            Log.i("TAG", "onCreateView: "+plain);
            if (TextUtils.isEmpty(plain)) {
                // With no cache, the list area is swapped for the no-internet panel.
                highlightsDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            }else {
                HighlightsRespose highlightsRespose = new Gson().fromJson(plain, HighlightsRespose.class);
                setData(highlightsRespose.getData());
            }
        }

        return rootView;
    }

    private void setRecyclerView() {
        // Lays the highlights out as a single-column list with a vertical divider between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewhighlights.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerViewhighlights.addItemDecoration(dividerItemDecoration);
    }

    private void setToolbar() {
        // Logout shows only when MEMBERLOGINKEY holds exactly "1"; the member login image and
        // notification list are shown, and the title and calendar are hidden.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound fields are null; setData's null check on recyclerViewhighlights
        // skips drawing in that state.
        unbinder.unbind();
    }

    //ON BACK PRESS
    @Override
    public void onBackPressed() {
        // Back always puts a new MainFragment into container_main with a replace transaction,
        // rather than popping the back stack.
        MainFragment mainFragment = new MainFragment();
        FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_main,mainFragment).commit();
    }

    /**
     * Fetches the highlights; showLoader is true only when no cached list is on screen.
     */
    void jsonHighLights(boolean showLoader) {
        if (showLoader) {
            showProgress();
        }

        String url = "https://appadmin.members-club.example/web/get_highlights.php";
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply that arrives after the fragment left its activity is dropped before any
                // work, so it is neither shown nor cached. hideProgress comes next so the loader
                // closes whichever branch follows.
                if (!isAdded()) return;
                hideProgress();

                Log.e("res", response);
                // Html.fromHtml and trim remove any markup and whitespace around the body, leaving
                // the JSON text that is parsed and, when good, cached.
                String plain_text = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", plain_text);
                HighlightsRespose highlightsRespose = Singleton.getinstance().fromJson(plain_text, HighlightsRespose.class);
                // Only a status of "true", in any case, is cached and shown. Other statuses and an
                // empty or unparsable body read the last good copy back from HIGHLIGHTSDATA.
                if (highlightsRespose != null && "true".equalsIgnoreCase(highlightsRespose.getStatus())) {
                    // The cache is written before drawing, so the next visit, online or offline,
                    // starts from this reply.
                    Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.HIGHLIGHTSDATA.name(), plain_text);
                    setData(highlightsRespose.getData());
                } else {
                    String plain = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.HIGHLIGHTSDATA.name());
                    if (TextUtils.isEmpty(plain)) {
                        showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                    } else {
                        // For example, a status of "false" with a copy cached on an earlier visit
                        // redraws that earlier list, so a bad reply does not blank the screen.
                        HighlightsRespose cachedResponse = new Gson().fromJson(plain, HighlightsRespose.class);
                        setData(cachedResponse.getData());
                    }
                }
            }


        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;

                hideProgress();

                // A network failure, such as a timeout after the retry, falls back to the cache in
                // the same way as a bad status.
                String plain = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.HIGHLIGHTSDATA.name());
                Log.e("plain", plain);
                if (TextUtils.isEmpty(plain)) {
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    HighlightsRespose highlightsRespose = new Gson().fromJson(plain, HighlightsRespose.class);
                    setData(highlightsRespose.getData());
                }
            }
        });
        // The first try waits 5000 ms; with a backoff multiplier of 1, the timeout doubles on each
        // retry, so the first retry waits 10000 ms.
        int socketTimeout = 5000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f);
        stringRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Sets a fresh adapter built from the given list and the activity's fragment manager; once the
     * views are unbound, the call does nothing.
     */
    private void setData(List<HighlightsData> highlightsData) {
        if(recyclerViewhighlights!=null){
            //SET ADAPTER AND OTHER DATA HERE
            FragmentManager fragmentManager=getActivity().getSupportFragmentManager();

            HighlightsAdapter highlightsAdapter=new HighlightsAdapter(getActivity(),fragmentManager,highlightsData);
            recyclerViewhighlights.setAdapter(highlightsAdapter);

        }
    }

    //INTERNET ERROR DISPLAY
    private void showSnackAlert(View view, String errorMessage) {
        // Anchored to the activity's content root and shown for a short time, with a red
        // background and white message text.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }


}
