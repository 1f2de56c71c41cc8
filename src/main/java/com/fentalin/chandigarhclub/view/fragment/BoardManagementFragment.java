/*
 * Shows the club's board and management page: an HTML description in a WebView and a grid of
 * members, fetched from a remote endpoint and cached as JSON text under BOARDMANAGEMENTDATA.
 * onCreateView binds the views, sets up the toolbar and grid, then renders the cached copy,
 * fetches, or does both. jsonBoardManagement strips markup from the reply, stores it only when its
 * status is "true", and passes it to setData. setData renders a good response and otherwise falls
 * back to the cached copy, so the cache serves both as the offline source and as the fallback for
 * bad replies.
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

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.fentalin.chandigarhclub.Utils.ItemDecorationColumns;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.Utils.Utility;
import com.fentalin.chandigarhclub.adapter.BoardManagementAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.boardandmanagement.BoardAndManagementResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

public class BoardManagementFragment extends BaseFragment implements OnBackPressedListener {

    Unbinder unbinder;
    @BindView(R.id.boardManagementDescription)
    WebView boardManagementDescription;
    @BindView(R.id.recyclerViewBoardManagement)
    RecyclerView recyclerViewBoardManagement;
    @BindView(R.id.boardandManageDataLayout)
    RelativeLayout boardandManageDataLayout;
    /**
     * Kept from onAttach so that cache reads and writes inside the network callbacks have a
     * Context.
     */
    private Context context;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_boardandmanagement_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setRecyclerView();
        // Four cases. Online with no cache fetches behind a progress indicator. Online with a
        // cache shows the cached copy at once and refreshes silently. Offline with a cache shows
        // it. Offline with no cache hides the data layout and shows the no-connection layout.
        if (ConnectivityReceiverNew.isConnected()) {
            String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name());
            if (TextUtils.isEmpty(plain_text)) {
                jsonBoardManagement(true);
            } else {
                BoardAndManagementResponse boardAndManagementResponse = new Gson().fromJson(plain_text, BoardAndManagementResponse.class);
                setData(boardAndManagementResponse);
                jsonBoardManagement(false);
            }
        } else {
            showSnackAlert(boardandManageDataLayout,getResources().getString(R.string.dialog_message_no_internet));
            String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name());
            Log.i("TAG", "onCreateView: " + plain_text);
            if (TextUtils.isEmpty(plain_text)) {
                boardandManageDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            } else {
                BoardAndManagementResponse boardAndManagementResponse = new Gson().fromJson(plain_text, BoardAndManagementResponse.class);
                setData(boardAndManagementResponse);
            }

        }
        return view;

    }

    private void setRecyclerView() {
        // The span count comes from Utility.calculateNoOfColumns, while the spacing decoration
        // takes its column count from a resource integer.
        int spanCount = Utility.calculateNoOfColumns(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerViewBoardManagement.setLayoutManager(layoutManager);
        recyclerViewBoardManagement.addItemDecoration(new ItemDecorationColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing), getResources().getInteger(R.integer.photo_list_preview_columns)));
        recyclerViewBoardManagement.setNestedScrollingEnabled(false);
    }


    private void setToolbar() {

        // The logout control is shown only when the stored member-login value is exactly "1". The
        // other header controls are set the same way on every visit to this screen.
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
     * isShowProgress is true only for a first load with an empty cache. The background refresh
     * passes false, so no progress indicator covers cached content. Both listeners run later,
     * after this method has returned.
     */
    void jsonBoardManagement(final boolean isShowProgress) {
        // A one-element array lets both anonymous listeners write the text, since captured locals
        // must be effectively final.
        final String[] plain_text = new String[1];
        StringRequest stringRequest = null;
        if (isShowProgress) {
            showProgress();
        }
        Log.d("abouturl", "https://api.example/web/member_infolist.php");
        stringRequest = new StringRequest("https://api.example/web/member_infolist.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("res", response);
                // Html.fromHtml removes any HTML markup and turns entities back into characters,
                // so a JSON body wrapped in markup still parses. trim drops the surrounding
                // whitespace.
                plain_text[0] = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", plain_text[0]);
                BoardAndManagementResponse boardAndManagementResponse = Singleton.getinstance().fromJson(plain_text[0], BoardAndManagementResponse.class);
                // An empty or non-JSON body is handled as a reply without a good status.
                if (boardAndManagementResponse == null) boardAndManagementResponse = new BoardAndManagementResponse();
                // Only a good reply replaces the cached copy, so setData's fallback still finds
                // the last good one after a failed reply.
                if ("true".equalsIgnoreCase(boardAndManagementResponse.getStatus())) {
                    Singleton.getinstance().saveValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name(), plain_text[0]);
                }
                // A reply that comes after the user left the screen is not shown.
                if (!isAdded()) return;
                setData(boardAndManagementResponse);
                hideProgress();

            }
        }, new Response.ErrorListener() {
            // A failed request is ignored once the fragment has left the screen. Otherwise the
            // cached copy is shown if there is one, or an error snackbar if not.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                hideProgress();
                plain_text[0] = Singleton.getinstance().getValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name());
                Log.e("plain", plain_text[0]);
                if (TextUtils.isEmpty(plain_text[0])) {
                    showSnackAlert(recyclerViewBoardManagement,getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    BoardAndManagementResponse boardAndManagementResponse = new Gson().fromJson(plain_text[0], BoardAndManagementResponse.class);
                    setData(boardAndManagementResponse);
                }
            }
        });
        // Each attempt waits 5000 ms, and one retry is allowed. With a multiplier of 1.0, Volley
        // adds the current timeout to itself, so the retry waits 10000 ms before the error
        // listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));

        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Renders a response with status "true" into the WebView and grid. Any other status, including
     * a null one, switches to the cached copy, which is rendered only if its own status is "true".
     */
    private void setData(BoardAndManagementResponse boardAndManagementResponse) {
        Log.i("TAG", "BoardAndManagementResponse: " + boardAndManagementResponse.getStatus());
        try {
            Log.e("mresponse", boardAndManagementResponse.toString());
            if ("true".equalsIgnoreCase(boardAndManagementResponse.getStatus())) {
                // Round-tripping through fromHtml and toHtml rewrites the server's HTML into the
                // subset that Android's Spanned text supports, before it is wrapped in a page with
                // justified text.
                String html = Html.toHtml(Html.fromHtml(boardAndManagementResponse.getData()));
                String text = "<html><body style=text-align:justify>" + html + "</body></html>";
                boardManagementDescription.setBackgroundColor(getResources().getColor(R.color.background_textview));
                boardManagementDescription.getSettings().setJavaScriptEnabled(true);
                boardManagementDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // With a null base URL the page has no base for relative links. The MIME type's
                // charset and the encoding argument both declare UTF-8.
                boardManagementDescription.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);
                // A new adapter is set on every call, so a background refresh replaces the cached
                // list rather than adding to it.
                BoardManagementAdapter boardManagementAdapter = new BoardManagementAdapter(getActivity(), boardAndManagementResponse.getMembers());
                recyclerViewBoardManagement.setAdapter(boardManagementAdapter);

            } else {
                String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.BOARDMANAGEMENTDATA.name());
                if (TextUtils.isEmpty(plain_text)) {
                    showSnackAlert(recyclerViewBoardManagement,getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    BoardAndManagementResponse resp = new Gson().fromJson(plain_text, BoardAndManagementResponse.class);
                    // only fall back to a cached response that is itself usable, otherwise this recurses forever
                    if (resp != null && "true".equalsIgnoreCase(resp.getStatus())) {
                        setData(resp);
                    } else {
                        showSnackAlert(recyclerViewBoardManagement,getResources().getString(R.string.dialog_message_internet_err));
                    }
                }

            }
        } catch (Exception ex) {
            // Any exception while rendering is logged and swallowed, so rendering stops where it
            // failed and the screen keeps whatever was already set.
            Log.i("TAG", "BoardAndManagementResponseee: " + ex);
            ex.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        // Back always returns to AboutClubFragment by replacing the main container, not by popping
        // the back stack.
        AboutClubFragment aboutClubFragment = new AboutClubFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutClubFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the network callbacks check isAdded
        // before touching views.
        unbinder.unbind();
    }
    /**
     * The snackbar attaches to the activity's content view and shows briefly, with a red
     * background and white message text. getActivity must be non-null when this runs.
     */
    private void showSnackAlert(View view,String message){
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
