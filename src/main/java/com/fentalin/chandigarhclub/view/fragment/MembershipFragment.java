/*
 * Shows the club's membership benefits as an HTML description in a WebView and a feature list in a
 * RecyclerView. onCreateView binds the views, adjusts the host activity's toolbar and then picks a
 * path: online with a cached reply, it draws the cache at once and refreshes quietly; online with
 * no cache, it fetches with a progress indicator; offline, it draws the cache or shows the
 * no-internet layout. jsonMembership stores a reply whose status is "true" under the
 * MEMBERSHIPDATA key and redraws it. Otherwise it falls back to that cache or a red snackbar. The
 * Unbinder made in onCreateView must be released in onDestroyView.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fentalin.chandigarhclub.adapter.MembershipAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.membership.MembershipResponse;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

/*This class is used to show the club's membership data*/
public class MembershipFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so setData checks this field before touching any view.
     */
    @BindView(R.id.membership_description)
    WebView membershipDescription;
    @BindView(R.id.recyclerViewMembership)
    RecyclerView recyclerViewMembership;
    @BindView(R.id.membershipDataLayout)
    LinearLayout membershipDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it once for each view created.
     */
    Unbinder unbinder;
    /**
     * Saved in onAttach so the cache reads in the network callbacks have a Context to pass to
     * Singleton.
     */
    Context context;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_membership_fragment, container, false);
        // Binding must come before setRecyclerView and setData, which both use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setRecyclerView();
        // Four outcomes: online with no cache, online with a cache, offline with no cache, and
        // offline with a cache. The two online cases differ only in whether the cache is drawn
        // first and whether progress is shown.
        if (ConnectivityReceiverNew.isConnected()) {
            String plainText = Singleton.getinstance().getValue(context, Singleton.Keys.MEMBERSHIPDATA.name());
            if (TextUtils.isEmpty(plainText)) {
                jsonMembership(true);
            } else {
                Gson gson = new Gson();
                MembershipResponse membershipResponse = gson.fromJson(plainText, MembershipResponse.class);
                setData(membershipResponse);
                // The cached copy is already on screen, so the refresh runs without a progress
                // indicator and redraws only if the new reply's status is "true".
                jsonMembership(false);
            }
        } else {
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));


            String plain_text = Singleton.getinstance().getValue(context, Singleton.Keys.MEMBERSHIPDATA.name());
            Log.i("TAG", "onCreateView: " + plain_text);
            if (TextUtils.isEmpty(plain_text)) {
                // Only the offline, empty-cache case switches these layouts; every other path
                // leaves them as the layout file sets them.
                membershipDataLayout.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            } else {
                Gson gson = new Gson();
                MembershipResponse membershipResponse = gson.fromJson(plain_text, MembershipResponse.class);
                setData(membershipResponse);
            }
        }

        return view;
    }

    private void setToolbar() {
        // Shows the host's logout button only when the stored member-login value is the string
        // "1".
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        // Login image and notification icons are shown, while the title and calendar are hidden
        // for this screen.
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);

    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMembership.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onBackPressed() {
        // Back replaces whatever is in container_main with a new MainFragment instead of popping
        // the back stack.
        MainFragment mainFragment = new MainFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, mainFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws IllegalStateException if this runs
        // twice.
        unbinder.unbind();
    }


    /**
     * Sends a GET request for the membership data; showProgress is true only when nothing is
     * cached to show meanwhile.
     */
    void jsonMembership(boolean showProgress) {
        if (showProgress)
            showProgress();
        final String url = "https://appadmin.example/web/membership_benifits.php";
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reply that comes after the user left the screen is dropped.
                        if (!isAdded()) return;
                        hideProgress();
                        Log.e("res", response);
                        // The body is passed through Html.fromHtml and trimmed before Gson parses
                        // it, so entity-encoded JSON is decoded first. Only a good reply is stored
                        // as the new cache.
                        String plain_text = Html.fromHtml(response).toString().trim();
                        Log.e("plain_text", plain_text);
                        MembershipResponse membershipResponse = Singleton.getinstance().fromJson(plain_text, MembershipResponse.class);
                        // An empty or non-JSON body, or one without a status, is handled like a
                        // failed status.
                        String status = membershipResponse == null ? null : membershipResponse.getStatus();
                        Log.e("plain_text", "" + status);
                        if ("true".equalsIgnoreCase(status)){
                            // The decoded text is what gets cached, so the cache readers parse it
                            // with Gson directly and skip the Html step.
                            Singleton.getinstance().saveValue(context, Singleton.Keys.MEMBERSHIPDATA.name(), plain_text);
                            setData(membershipResponse);
                        }else{
                            // Non-"true" status: the last good cache is redrawn if there is one,
                            // otherwise an error snackbar appears.
                            String plainText = Singleton.getinstance().getValue(context, Singleton.Keys.MEMBERSHIPDATA.name());
                            if (TextUtils.isEmpty(plainText)){
                                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                            } else {
                                Gson gson = new Gson();
                                MembershipResponse cachedResponse = gson.fromJson(plainText, MembershipResponse.class);
                                setData(cachedResponse);
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The same guard as onResponse, since getActivity() and getResources() below need
                // an attached fragment.
                if (!isAdded()) return;
                hideProgress();
                String plainText = Singleton.getinstance().getValue(context, Singleton.Keys.MEMBERSHIPDATA.name());
                Log.e("plain", plainText);
                if (TextUtils.isEmpty(plainText)){
                    showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    Gson gson = new Gson();
                    MembershipResponse membershipResponse = gson.fromJson(plainText, MembershipResponse.class);
                    setData(membershipResponse);

                }
            }
        });
        // Starts at a 5000 ms timeout. With a backoff multiplier of 1.0, Volley doubles it for
        // each retry, so with its default single retry the request gets 5000 ms and then 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // The request goes on the app-wide Volley queue, whose callbacks run on the main thread.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Round-tripping getData() through Html.fromHtml and Html.toHtml keeps only the markup a
     * Spanned can hold. The result is wrapped in a body with justified text.
     */
    private void setData(MembershipResponse response) {
        String html = "<html><body style=text-align:justify>"
                + Html.toHtml(Html.fromHtml(response.getData()))
                + "</body></html>";
        if (membershipDescription != null) {
            membershipDescription.setBackgroundColor(getResources()
                    .getColor(R.color.background_textview));
            membershipDescription.getSettings().setJavaScriptEnabled(true);
            // No base URL is given, so the page is loaded as standalone UTF-8 HTML.
            membershipDescription.loadDataWithBaseURL(null,
                    html, "text/html; charset=utf-8",
                    "UTF-8", null);

            // A new adapter is made on each call, so a redraw replaces the previous feature list.
            MembershipAdapter membershipAdapter = new MembershipAdapter(getActivity(), response.getFeatures());
            recyclerViewMembership.setAdapter(membershipAdapter);
        }
    }

    /*This method is used to display snackbar message regarding network state*/
    private void showSnackAlert(View view, String message) {
        // The snackbar attaches to the activity's content view, with a red background and white
        // text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        final ViewGroup snackbarView = (ViewGroup) snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

}
