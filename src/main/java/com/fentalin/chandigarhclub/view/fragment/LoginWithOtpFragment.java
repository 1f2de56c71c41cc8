/*
 * Screen where a member enters a member code and mobile number to request a login OTP through a
 * Retrofit endpoint. Submitting needs at least one non-empty field. checkMobMemCode then shows a
 * progress dialog and enqueues the call. On failure the same call is retried without a new dialog
 * until the attempt counter passes 4. A reply with a body resets the counter and shows the
 * server's error message when Status is not true. On creation the screen also sets up the main
 * activity's toolbar, and on Back it replaces itself with MainFragment.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.api.WebAPiClientEndPoints;
import com.fentalin.chandigarhclub.api.WebApiClient1;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.LoginViaOtpResponse;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginWithOtpFragment extends BaseFragment implements OnBackPressedListener {

    ViewGroup viewGroup;
    private TextView tvsubmit;
    Unbinder unbinder;

    private EditText etmemId;
    private EditText etmobileno;
    private SharedPreferences sharedPreferences;
    String phoneNumber;
    String user_id;
    /**
     * Counts calls since the last reply that had a body. It goes up on each attempt, and only a
     * reply with a body resets it to 0.
     */
    private int sendAttempts = 0;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_loginviaotp_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        viewGroup = getActivity().findViewById(android.R.id.content);
        etmemId = view.findViewById(R.id.etmemId);
        tvsubmit = view.findViewById(R.id.tvsubmit);
        etmobileno = view.findViewById(R.id.etmobileno);

        sharedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        phoneNumber = sharedPreferences.getString("phn", "");

        user_id = sharedPreferences.getString("user_id", "");


        onClicks();
        return view;
    }

    private void onClicks() {
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is refused only when both fields are empty. One filled field is
                // enough to send the request.
                if (etmemId.getText().toString().trim().isEmpty() && etmobileno.getText().toString().trim().isEmpty()) {
                    Singleton.getinstance().alertDialog("Please enter required field", getActivity());
                } else {
                    checkMobMemCode(etmemId.getText().toString().trim(), etmobileno.getText().toString().trim(),true);
                }

            }
        });

    }

    /**
     * showProgress is true only for the user's own submission. Retries pass false, so the dialog
     * opened by the first attempt stays the only one.
     */
    private void checkMobMemCode(final String memCode, final String mobileNo,boolean showProgress) {
        sendAttempts++;
        if (showProgress) {
            Singleton.getinstance().showProgressDialog("Logging...", getActivity());
        }
        WebAPiClientEndPoints service =  new WebApiClient1().retrofit1().create(WebAPiClientEndPoints.class);
        Call<LoginViaOtpResponse> call = service.sendMemberOtp(memCode, mobileNo);
        call.enqueue(new Callback<LoginViaOtpResponse>() {

            @Override
            public void onResponse(Call<LoginViaOtpResponse> call, Response<LoginViaOtpResponse> response) {
                // Callbacks can arrive after the fragment has been detached. Returning early
                // avoids calling getActivity() when it would return null.
                if (!isAdded()) return;
                if (response.body() != null) {
                    Singleton.getinstance().closeProgressDialog();
                    sendAttempts = 0;
                    // Status arrives as a string and is compared with true, ignoring case. Any
                    // other value shows ErrMsg in an alert.
                    if (!response.body().getStatus().equalsIgnoreCase("true")) {
                        Singleton.getinstance().alertDialog(response.body().getErrMsg(), getActivity());
                    }
                }else{
                    Singleton.getinstance().closeProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<LoginViaOtpResponse> call, Throwable t) {
                if (!isAdded()) return;
                // The first call counts as 1. A failure on attempts 1 to 4 triggers a retry, and a
                // failure on attempt 5 shows the timeout toast and closes the dialog, so one
                // submission makes at most five calls.
                if (sendAttempts > 4) {
                    Toast.makeText(getActivity(), "Socket Time out. Please try again.", Toast.LENGTH_SHORT).show();
                    Singleton.getinstance().closeProgressDialog();
                } else {
                    checkMobMemCode(memCode, mobileNo,false);
                }

            }
        });

    }


    private void setToolbar() {
        // Shows the activity's logout control only when MEMBERLOGINKEY holds 1, the value
        // LoginFragment stores after a successful login. It then sets the title and icons for this
        // screen.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivityFirst.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Login via OTP");
        MainActivityFirst.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.GONE);
    }

    private void showSnackAlert(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView tv = contentLay.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }
    @Override
    public void onBackPressed() {
        // Back replaces the container with MainFragment instead of popping the back stack.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, new MainFragment())
                .commit();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        MainActivityFirst.getInstance().getCartListBadgeCount();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new LoginWithOtpFragment()).commit();
    }
}
