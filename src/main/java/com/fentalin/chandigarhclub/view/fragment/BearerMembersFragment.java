/*
 * Shows a description in a WebView and a grid of members from one network reply, with a JSON copy
 * cached in Singleton under BEARERMEMBERDATA. When online with a cached copy, onCreateView shows
 * the cache at once and refreshes quietly. When online without a cache, it fetches with a progress
 * indicator. When offline, it shows either the cache or the no-internet layout. A reply whose
 * status is "true" is saved as the new cache. setData renders a good response, or falls back to
 * the cache when the status is anything else.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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

import androidx.annotation.NonNull;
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
import com.fentalin.chandigarhclub.adapter.BearerMembersAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.bearermember.BearerMemberResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

public class BearerMembersFragment extends BaseFragment implements OnBackPressedListener {
    Unbinder unbinder;
    @BindView(R.id.recyclerViewFounderMembers)
    RecyclerView recyclerViewFounderMembers;
    @BindView(R.id.founderMembersDiscription)
    WebView founderMembersDiscription;
    @BindView(R.id.founderMembersDataLayout)
    RelativeLayout founderMembersDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Set in onAttach, which runs before onCreateView, and used for every read and write of the
     * Singleton value store.
     */
    private Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.layout_foundermembers_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // The layout manager must be in place before setData assigns the adapter.
        setRecyclerView();
        if (ConnectivityReceiverNew.isConnected()){
            String bearerMemberData=  Singleton.getinstance().getValue(context, Singleton.Keys.BEARERMEMBERDATA.name());
            if (TextUtils.isEmpty(bearerMemberData)){
                // With no cached copy, the first load shows the progress indicator.
                jsonBearerMembers(true);
            }else{
                BearerMemberResponse bearerMemberResponse=new Gson().fromJson(bearerMemberData,BearerMemberResponse.class);
                // The cached copy is shown straight away. The request then runs without a progress
                // indicator and redraws the screen when it succeeds.
                setData(bearerMemberResponse);
                jsonBearerMembers(false);
            }

        }else {
            showSnackAlert(recyclerViewFounderMembers, getResources().getString(R.string.dialog_message_no_internet));
            String bearerMemberData=  Singleton.getinstance().getValue(context, Singleton.Keys.BEARERMEMBERDATA.name());
            Log.i("TAG", "onCreateView: "+bearerMemberData);
            if (TextUtils.isEmpty(bearerMemberData)){
                // Offline with nothing cached, the data area is swapped for the no-internet
                // layout.
                founderMembersDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            }else{
                BearerMemberResponse  bearerMemberResponse=new Gson().fromJson(bearerMemberData,BearerMemberResponse.class);
                setData(bearerMemberResponse);
            }
        }
        return view;

    }

    private void setRecyclerView() {
        // Utility decides the number of grid columns from the activity. The spacing decoration
        // takes its own values from resources.
        int noOfColumns = Utility.calculateNoOfColumns(getActivity());
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), noOfColumns);
        recyclerViewFounderMembers.setLayoutManager(layoutManager);
        recyclerViewFounderMembers.addItemDecoration(new ItemDecorationColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing), getResources().getInteger(R.integer.photo_list_preview_columns)));
        recyclerViewFounderMembers.setNestedScrollingEnabled(false);
    }

    private void setToolbar() {
        // Calls equals on the stored login value, so getValue must return non-null. Logout is
        // shown only for "1".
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
     * When showProgress is false, hideProgress is still called later on success or error.
     */
    void jsonBearerMembers(boolean showProgress) {
        if (showProgress){
            showProgress();
        }
        String url = "https://appadmin.example/web/bearer_member_infolist.php" ;
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("res", response);
                // Html.fromHtml strips any markup and decodes entities around the JSON body, and
                // trim removes surrounding whitespace before parsing.
                String plain_text = Html.fromHtml(response).toString().trim();
                Log.e("plain_text", plain_text);
                BearerMemberResponse bearerMemberResponse = Singleton.getinstance().fromJson(plain_text, BearerMemberResponse.class);
                // An empty or non-JSON body is handled as a reply without a good status.
                if (bearerMemberResponse == null) bearerMemberResponse = new BearerMemberResponse();
                // Only a good reply replaces the cached copy that setData falls back to.
                if ("true".equalsIgnoreCase(bearerMemberResponse.getStatus())) {
                    Singleton.getinstance().saveValue(context, Singleton.Keys.BEARERMEMBERDATA.name(), plain_text);
                }
                // A reply that comes after the user left the screen is not shown.
                if (!isAdded()) return;
                // If the status is not "true", setData falls back to whatever copy was cached
                // earlier.
                setData(bearerMemberResponse);
                hideProgress();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path also stops once the fragment is detached, before it touches the
                // views.
                if (!isAdded()) return;
                hideProgress();
                // On a network error, the last good cached copy is shown if there is one;
                // otherwise a red error alert appears.
                String bearerMemberData=  Singleton.getinstance().getValue(context, Singleton.Keys.BEARERMEMBERDATA.name());
                Log.e("plain",bearerMemberData);
                if (TextUtils.isEmpty(bearerMemberData)){
                    showSnackAlert(recyclerViewFounderMembers,getResources().getString(R.string.dialog_message_internet_err));
                }else {
                    BearerMemberResponse bearerMemberResponse=new Gson().fromJson(bearerMemberData,BearerMemberResponse.class);
                    setData(bearerMemberResponse);
                }


            }
        });
        // Allows a 5000 ms timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the app-wide request queue
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Renders only when the status equals "true", ignoring case. Any other status tries the cached
     * copy instead. Exceptions thrown anywhere inside, such as from parsing or from null fields,
     * are logged and otherwise ignored.
     */
    private void setData(BearerMemberResponse bearerMemberResponse) {
        Log.i("TAG", "BearerMemberResponse: "+bearerMemberResponse.getStatus());
        try {
            Log.e("mresponse", bearerMemberResponse.toString());
            if ("true".equalsIgnoreCase(bearerMemberResponse.getStatus())){
                Spanned spanned = Html.fromHtml(bearerMemberResponse.getData());
                // Passing the text through fromHtml and toHtml turns it into markup the WebView
                // can load, wrapped in a body with justified text.
                String data = "<html><body style=text-align:justify>" + Html.toHtml(spanned)+ "</body></html>";

                founderMembersDiscription.setBackgroundColor(getResources().getColor(R.color.background_textview));
                founderMembersDiscription.getSettings().setJavaScriptEnabled(true);
                founderMembersDiscription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // Loaded as a UTF-8 HTML string with no base URL, so relative links in the text
                // have nothing to resolve against.
                founderMembersDiscription.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);
                // A new adapter is built on every call, replacing any earlier member list.
                BearerMembersAdapter bearerMembersAdapter=new BearerMembersAdapter(getActivity(),bearerMemberResponse.getMembers());
                recyclerViewFounderMembers.setAdapter(bearerMembersAdapter);
            }else {
                // A failed status goes back to the cache. With no cache, only the error alert is
                // shown.
                String bearerMemberData=  Singleton.getinstance().getValue(context, Singleton.Keys.BEARERMEMBERDATA.name());
                if (TextUtils.isEmpty(bearerMemberData)){
                    showSnackAlert(recyclerViewFounderMembers,getResources().getString(R.string.dialog_message_internet_err));
                }else {
                    bearerMemberResponse=new Gson().fromJson(bearerMemberData,BearerMemberResponse.class);
                    // Only fall back to the cache if it holds a usable response, otherwise this would recurse forever
                    if (bearerMemberResponse != null && "true".equalsIgnoreCase(bearerMemberResponse.getStatus())) {
                        setData(bearerMemberResponse);
                    } else {
                        showSnackAlert(recyclerViewFounderMembers,getResources().getString(R.string.dialog_message_internet_err));
                    }
                }
            }

        } catch (Exception e) {
            Log.i("TAG", "BearerMemberResponse: "+e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to a new AboutClubFragment that replaces this one in container_main.
        AboutClubFragment aboutClubFragment=new AboutClubFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,aboutClubFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @SuppressLint("RestrictedApi")
    private void showSnackAlert(View v, String message) {
        // The alert is always anchored to the activity's content view, shown briefly on a red
        // background with white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        // The Material library's snackbar_text ID reaches the message TextView; the annotation
        // silences the restricted-API lint warning for it.
        TextView tv = contentLay.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for later use so that Singleton reads in onCreateView and in network callbacks do
        // not depend on getContext.
        this.context = context;
    }

}
