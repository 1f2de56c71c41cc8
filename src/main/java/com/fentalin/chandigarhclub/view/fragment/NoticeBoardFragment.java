/*
 * Shows the club notice board as a list, fetched from a web endpoint with Volley and cached as
 * JSON text under the NOTICEBOARDDATA key of Singleton. When online, onCreateView either fetches
 * with a loader when there is no cache, or shows the cache and then refreshes it. When offline, it
 * shows a red snackbar and then the cache, or a no-internet message if the cache is empty. Each
 * reply is stripped of HTML, parsed into NoticeBoardResponse and saved. It is then shown through
 * setData, which switches between the list layout and the message layout by the status string.
 * Back press swaps in MainFragment.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.NoticeBoardAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.noticeboard.NoticeBoardResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import java.util.ArrayList;

public class NoticeBoardFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
     * bound view field.
     */
    Unbinder unbinder;
    int selectedTab = 0;


    @BindView(R.id.recyclerViewNoticeBoard)
    RecyclerView recyclerViewNoticeBoard;

    @BindView(R.id.noticeBoardDataLayout)
    RelativeLayout noticeBoardDataLayout;

    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    @BindView(R.id.noInternerText)
    TextView noInternerText;

    /**
     * Captured in onAttach so the Volley callbacks have a Context for cache reads and writes
     * without calling getActivity.
     */
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_noticeboard_fragment, container, false);
        // Bound fields stay null until this runs, so setRecyclerView and every view access below
        // must come after it.
        unbinder = ButterKnife.bind(this, view);
        setRecyclerView();
        // Every branch below ends in setData or the message layout, so the screen never stays
        // blank: a missing cache while online shows the loader, and one while offline shows the
        // message.
        if(ConnectivityReceiverNew.isConnected()){
            String cachedJson = Singleton.getinstance().getValue(context, Singleton.Keys.NOTICEBOARDDATA.name());
            if (TextUtils.isEmpty(cachedJson)) {
                jsonNoticeBoard(true);
            } else {
                // Show cached data right away and refresh it silently in the background
                NoticeBoardResponse noticeboarddata = new Gson().fromJson(cachedJson, NoticeBoardResponse.class);
                setData(noticeboarddata);
                jsonNoticeBoard(false);

            }
        }
        else{
            // Offline path: there is no network call, and the screen shows only what was last
            // saved by a successful response.
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));
            String jsonString = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.NOTICEBOARDDATA.name());
            Log.i("TAG", "onCreateView: "+ jsonString);
            NoticeBoardResponse noticeBoardResponse = new Gson().fromJson(jsonString, NoticeBoardResponse.class);
            // An empty cache means nothing was ever fetched, so the message layout replaces the
            // list and carries the no-internet text.
            if(TextUtils.isEmpty(jsonString)) {
              noticeBoardDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                noInternerText.setText(getResources().getString(R.string.dialog_message_no_internet));
            }
          else{
                setData(noticeBoardResponse);
              }

        }

    return view;
}

    /**
     * Shows the list when status equals "true" and otherwise shows the server's message. A null
     * response or a null status throws inside the try, and the exception is only printed, so the
     * views stay as they were.
     */
    private void setData(NoticeBoardResponse noticeBoardResponse){
        try {
            String status = noticeBoardResponse.getStatus();
            Log.d("status", status);

            // This comparison is case-sensitive. A status of "TRUE" passes the check in
            // onResponse, but here it reaches the else branch and shows getMessage instead of the
            // list.
            if (status.equals("true")) {
                // After onDestroyView the ViewBinding has nulled this field, so a reply that
                // arrives late does not touch the list.
                if(recyclerViewNoticeBoard != null) {
                    // The list replaces a message that an earlier reply may have shown.
                    noticeBoardDataLayout.setVisibility(View.VISIBLE);
                    noIntenetConnectedLayout.setVisibility(View.GONE);
                    Log.i("TAG", "NoticeBoardData: "+noticeBoardResponse.getData().size());
                    // A new adapter is built on each call, so a background refresh replaces the
                    // cached list shown earlier.
                    recyclerViewNoticeBoard.setAdapter(new NoticeBoardAdapter(getActivity(), (ArrayList) noticeBoardResponse.getData()));
                }
            }
            else {
                noticeBoardDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                noInternerText.setText(noticeBoardResponse.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showLoader is true only when there is no cache to show. The silent refresh passes false, but
     * hideProgress is still called on every exit of both callbacks.
     */
    void jsonNoticeBoard(boolean showLoader) {
        if(showLoader)
        showProgress();
        String url = "https://club-admin.example/web/notification_board.php";
        Log.d("TAG", "jsonNoticeBoard: " + url);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("res", response);
                        // Html.fromHtml removes any markup and decodes entities around the body,
                        // and trim drops surrounding whitespace, so the parser and the cache both
                        // see bare JSON.
                        String plain_text = Html.fromHtml(response).toString().trim();
                        Log.e("plain_text11111", plain_text);
                        NoticeBoardResponse noticeboarddata = Singleton.getinstance().fromJson(plain_text, NoticeBoardResponse.class);
                        // An empty or non-JSON body, or one without a status, is not cached; the
                        // screen keeps what it shows, as after a network error.
                        if (noticeboarddata == null || noticeboarddata.getStatus() == null) {
                            hideProgress();
                            return;
                        }
                        // The decoded text, not the raw response, is what gets cached and what the
                        // offline and error paths later parse.
                        Singleton.getinstance().saveValue(context, Singleton.Keys.NOTICEBOARDDATA.name(), plain_text);
                        Log.e("res1", Singleton.getinstance().getValue(context, Singleton.Keys.NOTICEBOARDDATA.name()));

                        if (noticeboarddata.getStatus().equalsIgnoreCase("true")) {
                            setData(noticeboarddata);

                        } else {
                            // This guards against a reply arriving after the view was destroyed,
                            // when the bound fields are null.
                            if (noticeBoardDataLayout != null) {
                                noticeBoardDataLayout.setVisibility(View.GONE);
                                noInternerText.setText(noticeboarddata.getMessage());
                                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        hideProgress();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError exception) {
                // Fall back to the cached notice board data
                String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.NOTICEBOARDDATA.name());
                // This reads the same key as the offline path, so a failed refresh shows the last
                // successful reply.
                Log.e("plain", plain_text);
                NoticeBoardResponse noticeboarddata = new Gson().fromJson(plain_text, NoticeBoardResponse.class);

                setData(noticeboarddata);
                hideProgress();
            }
        }


        );
        // The request is sent through the app-wide queue, and Volley delivers both callbacks on
        // the main thread, so they may touch the views directly.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * A vertical LinearLayoutManager must be set before any adapter, or the RecyclerView lays out
     * nothing.
     */
    public void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeBoard.setLayoutManager(linearLayoutManager);
    }
    @Override
    public void onBackPressed() {
        // This is a replace with no back stack entry, so back from the notice board always lands
        // on a fresh MainFragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MainFragment()).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound views, which are the null checks in setData and onResponse rely on.
        unbinder.unbind();
    }

    /**
     * Builds a short snackbar with a red background and white text, always attached to the
     * activity's content view.
     */
    private void showSnackAlert(View container, String message) {
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView tv = contentLay.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }



}
