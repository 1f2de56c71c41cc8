/*
 * Opens a payment page for the member's outstanding balance inside a WebView. onCreateView takes
 * billing details from the member profile JSON stored in Singleton and, when online, asks the
 * presenter for the balance. setMemberBalance, the MemberProfileView callback, turns that balance
 * into an amount, builds a query string of URL-encoded billing and member fields, and loads it.
 * The bound views are cleared in onDestroyView, so the WebView callbacks check isAdded or test the
 * loader for null before they touch the UI.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.MemberBalanceResponse;
import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.model.PromotionResponse;
import com.fentalin.chandigarhclub.presenter.MemberProfilePresenter;
import com.fentalin.chandigarhclub.presenter.MemberProfilePresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.MemberProfileView;

public class PayNowFragmentNew extends BaseFragment implements OnBackPressedListener, MemberProfileView {
    /**
     * Billing fields are filled from the stored profile. amount, country, zip and mobile start as
     * empty strings; the others stay null when no profile is stored.
     */
    String category, memberName, amount = "", address, city, state, country = "", zip = "", mobile = "", email, memCode;
    MemberProfilePresenter memberProfilePresenter;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    Unbinder unbinder;
    /**
     * Becomes true on the first back press while online and is never reset in this class, so every
     * later press leaves at once.
     */
    boolean doublepress = false;
    @BindView(R.id.loaderWebView)
    LinearLayout loaderWebView;
    ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_pay_now, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setToolbar();

        memberProfilePresenter = new MemberProfilePresenterImpl(getActivity(), this);
        // The profile is stored as JSON text and parsed with Gson into a MemberDetailResponse; an
        // empty value skips parsing entirely.
        String profile = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        if (!TextUtils.isEmpty(profile)) {
            MemberDetailResponse response = new Gson().fromJson(profile, MemberDetailResponse.class);
            memCode = response.getMemCode();
            memberName = response.getMemberFirstName() + " " + response.getMemberLastName();
            category = response.getCategoryName();
            // Address2 is added after a comma only when it is non-empty: for example, "12 Sector
            // 9" and "Block B" give "12 Sector 9,Block B".
            if (!TextUtils.isEmpty(response.getAddress2())) {
                address = response.getAddress1() + "," + response.getAddress2();
            } else {
                address = response.getAddress1();
            }
            // The country is fixed, and zip is always sent empty.
            country = "India";
            state = response.getStateName();
            city = response.getCityName();
            zip = "";
            email = response.getEmailID();
            Log.i("TAG", "EmailId: " + email);
            mobile = response.getMobileNo();
        }
        if (!ConnectivityReceiverNew.isConnected()) {
            showSnackAlert(webView, getString(R.string.dialog_message_no_internet));
            webView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        } else {
            // The balance is requested for the stored member code, and its result arrives in
            // setMemberBalance.
            memberProfilePresenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), false);
        }

        return rootView;
    }
    @Override
    public void setMemberBalance(MemberBalanceResponse balanceResponse) {
        try {
            WebSettings webSettings;
            String url = "";
            // When the status is false, the server message is toasted and amount keeps its earlier
            // value (empty on first load), and the page still loads below.
            Boolean success = balanceResponse.getStatus();
            String msg = balanceResponse.getErrMsg();
            Log.d("status", success.toString());
            if (success.equals(true)) {
                // Example: a balance whose text is "-350" becomes the amount "0", while "1200" is
                // sent unchanged.
                String amt = balanceResponse.getBalance().toString();
                // A negative balance is paid as zero
                if (amt.charAt(0) == '-') {
                    amount = "0";
                } else {
                    amount = amt;
                }
            } else {
                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_LONG).show();
            }
            // JavaScript is turned on for the page. The plain WebViewClient set here is replaced
            // further down by one that drives the loader.
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);


            // Every value except amount passes through Uri.encode, so spaces and commas in names
            // or addresses are sent as percent escapes; amount is appended raw.
            url = "https://payments.example/ccavenue/pay.php?amount=" + amount + "&billing_name=" + Uri.encode(memberName) + "&billing_address=" + Uri.encode(address) + "&billing_city=" + Uri.encode(city) + "&billing_state=" + Uri.encode(state) + "&billing_zip=" + Uri.encode(zip) + "&billing_country=" + Uri.encode(country) + "&billing_tel=" + Uri.encode(mobile) + "&billing_email=" + Uri.encode(email) + "&merchant_param1=SUB%20MERCHANT%20TEST&member_id=" + Uri.encode(memCode) + "&member_name=" + Uri.encode(memberName) + "&member_category=" + Uri.encode(category) + "";


            Log.i("TAG", "setMemberBalance: " + url);
            // Shows the loader from page start until page finish, and toasts any load error
            // description. Once the user has left the screen (views unbound), they do nothing.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), description,
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageStarted(
                        WebView view,
                        String url,
                        Bitmap favicon) {
                    if (loaderWebView == null) return;
                    loaderWebView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (loaderWebView == null) return;
                    loaderWebView.setVisibility(View.GONE);
                    String urls = webView.getUrl();
                }
            });
            webView.loadUrl(url.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setToolbar() {
        // Hides the member image and shows the "Pay Now" title, logout, notification and second
        // logout icons in the shared activity toolbar.
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Pay Now");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While online, the first press only warns and a later press returns to the member
        // profile; offline, a single press returns.
        if (ConnectivityReceiverNew.isConnected()) {
            if (doublepress) {
                MemberProfileFragment profile = new MemberProfileFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, profile).commit();
            } else {
                doublepress = true;
                Toast.makeText(getActivity(), "Click again to go back!", Toast.LENGTH_LONG).show();
            }
        } else {
            MemberProfileFragment profile = new MemberProfileFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, profile).commit();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding here sets the bound views to null, which is what the loader checks in the page
        // callbacks test for.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setMemberProfile(MemberDetailResponse memberDetailResponse) {

    }

    @Override
    public void onSuccessfullyPermotion(PromotionResponse promotionResponse) {

    }

    /**
     * Shows a red snackbar with white text on the activity's content root.
     */
    private void showSnackAlert(View view, String msg) {
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView textView = contentLay.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry replaces this screen with PayNowFragment, the coming-soon layout, not with a new
        // instance of this fragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,new PayNowFragment()).commit();
    }
}
