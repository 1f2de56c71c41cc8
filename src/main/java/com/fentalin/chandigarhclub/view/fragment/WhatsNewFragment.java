/*
 * Shows a list of what's-new items in a RecyclerView, fed from a JSON string cached through
 * Singleton under the WHATSNEWDATA key and refreshed by a Volley request. onCreateView binds the
 * views, sets the host activity's toolbar icons and then branches. Online with no cache, it
 * fetches with a progress indicator; online with a cache, it shows the cache and refetches
 * silently; offline, it shows the cache or swaps in the no-connection layout. A response whose
 * status is "true" overwrites both the cache and the adapter. An error or any other response falls
 * back to the cache, or to a red snackbar when there is none. A back press replaces this fragment
 * with MainFragment.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.WhatsNewAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.whatsnew.WhatsNewData;
import com.fentalin.chandigarhclub.model.whatsnew.WhatsNewResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.List;

public class WhatsNewFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.recyclerViewWhatsnew)
    RecyclerView recyclerViewWhatsnew;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.whatsnewDataLayout)
    RelativeLayout whatsnewDataLayout;
    /**
     * Set by ButterKnife.bind and used in onDestroyView to null the bound view fields. setData
     * checks recyclerViewWhatsnew for null because a response can arrive after that.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_whatsnew_fragment, container, false);
        // Binding must come before setRecyclerView and setData, which dereference the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setRecyclerView();
        if (ConnectivityReceiverNew.isConnected()) {
            String jsonResponse = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.WHATSNEWDATA.name());
            // TextUtils.isEmpty treats both null and "" as no cache, so the first online visit
            // waits on the network with progress shown.
            if (TextUtils.isEmpty(jsonResponse)) {
                jsonWhatsNew(true);
            } else {
                // The cached list appears at once; the refresh then runs without progress and
                // replaces the adapter when it returns.
                final WhatsNewResponse response = new Gson().fromJson(jsonResponse, WhatsNewResponse.class);
                setData(response.getData());
                jsonWhatsNew(false);
            }
        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            final String jsonResponse = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.WHATSNEWDATA.name());
            Log.i("TAG", "onCreateView: " + jsonResponse);
            // The data layout is hidden in favour of the no-connection layout only here, and
            // nothing in this class switches them back.
            if (TextUtils.isEmpty(jsonResponse)) {
                whatsnewDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            } else {
                final WhatsNewResponse response = new Gson().fromJson(jsonResponse, WhatsNewResponse.class);
                setData(response.getData());
            }
        }

        return view;
    }

    private void setToolbar() {
        // Logout is shown only when the stored member login value is exactly "1"; any other value
        // hides it.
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

    /**
     * set recyclerview for the whatsnew
     */
    private void setRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewWhatsnew.setLayoutManager(linearLayoutManager);

        // Draws a divider between the vertically stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerViewWhatsnew.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // The replace is committed without a back stack entry.
        MainFragment fragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

    /**
     * json for the get whats new data
     *
     * @param progress whether to show the progress indicator
     */
    void jsonWhatsNew(boolean progress) {
        // hideProgress is called in both callbacks whether or not progress was shown here.
        if (progress) {
            showProgress();
        }

        Log.d("abouturl", "https://clubadmin.example/web/whats_new.php");
        StringRequest stringRequest = new StringRequest("https://clubadmin.example/web/whats_new.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers on the main thread, possibly after the fragment is
                        // detached; returning early avoids the getActivity and getResources calls
                        // below.
                        if (!isAdded()) return;
                        hideProgress();
                        Log.e("res", response);
                        // Html.fromHtml drops markup and decodes entities, and trim removes outer
                        // whitespace, so a body wrapped in tags parses as bare JSON.
                        String plain_text = Html.fromHtml(response).toString().trim();
                        Log.e("plain_text", plain_text);
                        WhatsNewResponse whatsNewResponse = Singleton.getinstance().fromJson(plain_text, WhatsNewResponse.class);
                        // The status field is compared to "true" ignoring case. Only such a
                        // response is cached; any other, and an empty or unparsable body, fall
                        // back to the cached list.
                        if (whatsNewResponse != null && "true".equalsIgnoreCase(whatsNewResponse.getStatus())) {
                            // The stored value is the stripped text, which the cache paths parse
                            // directly with Gson.
                            Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.WHATSNEWDATA.name(), plain_text);
                            setData(whatsNewResponse.getData());
                        } else {
                            final String plain = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.WHATSNEWDATA.name());
                            if (TextUtils.isEmpty(plain)) {
                                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                            } else {
                                final WhatsNewResponse cachedResponse = new Gson().fromJson(plain, WhatsNewResponse.class);
                                setData(cachedResponse.getData());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on a network failure or once the retry has timed out; falls back to the
                // cache the same way a rejected status does.
                if (!isAdded()) return;
                hideProgress();
                final String plain = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.WHATSNEWDATA.name());
                Log.e("plain", plain);
                if (TextUtils.isEmpty(plain)) {
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    final WhatsNewResponse response = new Gson().fromJson(plain, WhatsNewResponse.class);
                    setData(response.getData());
                }

            }
        });
        // 5000 ms timeout, one retry, backoff multiplier 1. Volley adds timeout times multiplier
        // per retry, so the second attempt waits 10000 ms, about 15 s in all before
        // onErrorResponse.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1f));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * A new WhatsNewAdapter is built on each call, so the cached list and then the network list
     * each replace the whole adapter.
     */
    private void setData(List<WhatsNewData> data) {
        if (recyclerViewWhatsnew!= null){
            final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            final WhatsNewAdapter adapter = new WhatsNewAdapter(getActivity(), fragmentManager, data);
            recyclerViewWhatsnew.setAdapter(adapter);
        }
    }

    /**
     * red snackbar alert with the given message
     *
     * @param view
     * @param snackMsg
     */
    private void showSnackAlert(View view, String snackMsg) {

        // Anchored to the activity's content view; the snackbar background is set red and its text
        // view, found by snackbar_text, white.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), snackMsg, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
