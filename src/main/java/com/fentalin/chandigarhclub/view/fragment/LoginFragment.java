/*
 * Runs a member login screen that switches between a password login mode and a password retrieval
 * mode, tracked by the string loginChek. In login mode the button validates the fields, checks
 * connectivity and passes the credentials to the presenter. The presenter's results come back
 * through the MemberLoginView methods, and the fragment chains them: onSuccessfullLogin stores the
 * member code and asks for the profile, setMemberProfile stores profile fields and calls register,
 * and onSuccessfullRegister moves to the next screen. In retrieval mode the button sends a Volley
 * request with the member id and the number prefixed by 91, and a successful reply shows the
 * returned password in a dialog. Validation problems appear as field errors and network problems
 * as red snackbars.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.MemberDetailResponse;
import com.fentalin.chandigarhclub.model.MemberLoginResponse;
import com.fentalin.chandigarhclub.presenter.MemberLoginPresenter;
import com.fentalin.chandigarhclub.presenter.MemberLoginPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.MemberLoginView;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment implements OnBackPressedListener, MemberLoginView {

    @BindView(R.id.username_login)
    EditText usernameLogin;
    @BindView(R.id.password_login)
    EditText passwordLogin;
    @BindView(R.id.member_login)
    TextView memberLogin;
    @BindView(R.id.forgot_password_login)
    TextView forgotPasswordLogin;
    @BindView(R.id.login_btn)
    TextView loginBtn;

    /**
     * Handle returned by ButterKnife.bind. onDestroyView must call unbind on it exactly once for
     * each bind.
     */
    Unbinder unbinder;
    RelativeLayout relativeForgotPass;

    MemberLoginPresenter memberLoginPresenter;
    /**
     * Empty by default. onCreateView overwrites it with the ComingFrom argument when arguments
     * exist, and onSuccessfullRegister chooses the next screen by whether it is empty.
     */
    private String comingTrack = "";
    /**
     * Mode flag that holds MemberLogin for password login or ForgotPass for retrieval. The
     * forgot-password link and the login button of the retrieved-password dialog switch it.
     */
    String loginChek;
    private ImageView show;
    private ImageView hide;
    private EditText etphone;
    /**
     * Password from the retrieval reply. It is kept in a field so the dialog's copy and login
     * listeners can still read it after the response callback has returned.
     */
    private String forgotPassword;
    private SharedPreferences notdelPreferences;
    private TextView loginviaotp;

    private RelativeLayout rlpassword;
    private SharedPreferences neverdelPreferences;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_member_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each newly created view starts in login mode, whatever mode the previous view ended in.
        loginChek="MemberLogin";
        show=view.findViewById(R.id.show);
        rlpassword=view.findViewById(R.id.rlpassword);
        hide=view.findViewById(R.id.hide);
        etphone=view.findViewById(R.id.etphone);

        loginviaotp=view.findViewById(R.id.loginviaotp);
        forgotPasswordLogin.setText("Forgot Password ?");
        // This fragment is passed as the MemberLoginView so the presenter's results can come back
        // through the callback methods below.
        memberLoginPresenter = new MemberLoginPresenterImpl(getActivity(), this);
        if (getArguments() != null) {
            comingTrack = getArguments().getString("ComingFrom");
        }
        // Listeners are attached only after the findViewById calls above, because they use show,
        // hide and loginviaotp.
        onClick();
        return view;
    }

    /**
     * Sets listeners on the views that ButterKnife does not bind. The show and hide icons change
     * the password field's input type and swap their own visibility, so only one icon is visible
     * at a time. The OTP link replaces the container with LoginWithOtpFragment and adds that
     * transaction to the back stack.
     */
    private void onClick() {
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordLogin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                show.setVisibility(View.GONE);
                hide.setVisibility(View.VISIBLE);

            }
        });
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TYPE_CLASS_TEXT combined with the password variation brings back masked input.
                passwordLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                show.setVisibility(View.VISIBLE);
                hide.setVisibility(View.GONE);

            }
        });
        loginviaotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new LoginWithOtpFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).addToBackStack("LoginWithOtpFragment").commit();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and detaches the two click listeners. A second call would throw
        // IllegalStateException from the binding.
        unbinder.unbind();
    }

    /**
     * Handles clicks on the two ButterKnife-bound views. What each click does depends on the
     * current value of loginChek.
     */
    @OnClick({R.id.login_btn, R.id.forgot_password_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                Singleton.getinstance().hideSoftKeyboard(getActivity(), view);
                // In login mode the request goes out only if validation passes and a connection
                // exists. Otherwise the user sees a field error or a snackbar and nothing is sent.
                if (loginChek.equalsIgnoreCase("MemberLogin")) {
                    String username = usernameLogin.getText().toString().trim();
                    String password = passwordLogin.getText().toString().trim();
                    if (validation(username, password)) {
                        if (ConnectivityReceiverNew.isConnected()) {
                            memberLoginPresenter.checkLoginStatus(username, password);
                        } else {
                            showSnackAlert(usernameLogin, getString(R.string.dialog_message_no_internet));
                        }
                    }
                } else {
                    // Retrieval mode reuses the username field as the member id and reads the
                    // phone number from etphone.
                    String userid = usernameLogin.getText().toString().trim();
                    String mobile = etphone.getText().toString().trim();
                    if (validation2(userid, mobile)) {
                        if (ConnectivityReceiverNew.isConnected()) {
                            // The country prefix is added here, so a 10-digit entry such as
                            // 9876543210 is sent as 919876543210.
                            json_forgetPass(userid, "91" + mobile);
                        } else {
                            showSnackAlert(usernameLogin, getString(R.string.dialog_message_no_internet));
                        }
                    }
                }


                break;
            case R.id.forgot_password_login:

                Singleton.getinstance().hideSoftKeyboard(getActivity(), view);
                // Toggles the form. From login mode it hides the password row, shows the phone
                // field, relabels the title, link and button, sets ForgotPass and shows an
                // information dialog. From retrieval mode it undoes each of these changes.
                if (loginChek.equals("MemberLogin")) {
                    memberLogin.setText("Retrieve Password");
                    forgotPasswordLogin.setText(getResources().getString(R.string.member));
                    rlpassword.setVisibility(View.GONE);
                    etphone.setVisibility(View.VISIBLE);
                    loginChek="ForgotPass";
                    memberLogin.setText("Retrieve Password");
                    loginBtn.setText("Retrieve Password");
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Retrieve Password")
                            .setMessage(getResources().getString(R.string.retrieve_popup))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                // The positive button has no action of its own and only lets the
                                // dialog close.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            })
                            .show();
                } else {
                    memberLogin.setText(getResources().getString(R.string.member));
                    forgotPasswordLogin.setText("Forgot Password ?");
                    rlpassword.setVisibility(View.VISIBLE);
                    etphone.setVisibility(View.GONE);
                    loginBtn.setText("MEMBER LOGIN");
                    loginChek ="MemberLogin";
                    memberLogin.setText(getResources().getString(R.string.member));

                }


                break;
        }
    }

    /**
     * Checks retrieval input in a fixed order and stops at the first failure, focusing that field:
     * empty id, then empty phone, then a phone shorter than 10 characters. For example, 98765
     * fails with the correct-number error. Longer entries are not rejected, so a 12-digit number
     * passes.
     */
    private boolean validation2(String userid, String mobile) {
        if (TextUtils.isEmpty(userid)) {
            usernameLogin.requestFocus();
            usernameLogin.setError("Please Enter User Id");
            return false;
        }
       else if (TextUtils.isEmpty(mobile)) {
            etphone.setError("Please Enter Phone Number");
            etphone.requestFocus();
            return false;
        }
        else if (mobile.length() < 10) {
            etphone.setError("Please Enter Correct Phone Number");
            etphone.requestFocus();
            return false;
        }
        return true;

    }

    /**
     * Only checks that both trimmed values are non-empty. When both are empty, the username error
     * is shown first and the method returns.
     */
    private boolean validation(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            usernameLogin.setError(getString(R.string.err_user_name_empty));
            usernameLogin.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            passwordLogin.setError(getString(R.string.err_password_empty));
            passwordLogin.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Pops the back stack down to and including the entry named memberLogin.
        getActivity().getSupportFragmentManager().popBackStack("memberLogin", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onSuccessfullLogin(MemberLoginResponse body) {
        Log.i("TAG", "onSuccessfullLogin: llll");
        Log.d("MEMCODE>>>", body.getMemCode().toString());
        usernameLogin.setText("");
        passwordLogin.setText("");
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMCODE.name(), body.getMemCode().toString());
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERLOGINKEY.name(), "1");
        Log.d("MEMBERLOGINKEY>>>>", "Login" + Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERLOGINKEY.name()));
        Log.d("MEMBERLOGINKEY>>>>", "loggedin" + Singleton.getinstance().getValue(getActivity(), "loggedin"));
        if (ConnectivityReceiverNew.isConnected()) {
            memberLoginPresenter.getMemberProfileData(body.getMemCode().toString());
        } else {
            showSnackAlert(usernameLogin, getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onLoginError() {
        showSnackAlert(usernameLogin, getString(R.string.err_message));
    }

    @Override
    public void setMemberProfile(MemberDetailResponse body) {
        Log.i("TAG", "onSuccessfullLogin: ppp");
        if (ConnectivityReceiverNew.isConnected()) {
            notdelPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
            neverdelPreferences = getActivity().getSharedPreferences("neverdel", Context.MODE_PRIVATE);
            String phoneNumber = Singleton.getinstance().getValue(getActivity(), "PHONENUMBER");
            String token = neverdelPreferences.getString("tokenn", "");
            String android_id = notdelPreferences.getString("android_id", "");
            // The full name joins first, middle and last names with single spaces, so an empty
            // middle name leaves two spaces between the first and last names.
            Singleton.getinstance().saveValue(getActivity(), "fullname", body.getMemberFirstName()+" "+body.getMemberMiddleName()+" "+body.getMemberLastName());
            Singleton.getinstance().saveValue(getActivity(), "mobnumber",body.getMobileNo());
            Singleton.getinstance().saveValue(getActivity(), "flat", body.getAddress1());
            Singleton.getinstance().saveValue(getActivity(), "colony", body.getAddress2());
            Singleton.getinstance().saveValue(getActivity(), "city", body.getCityName());
            Singleton.getinstance().saveValue(getActivity(), "state", body.getStateName());
            String memberId = body.getMemCode();
            // Only the category name is URL-encoded before the register call. The other values are
            // passed exactly as read.
            String categoryName = URLEncoder.encode(body.getCategoryName());
            String emailID = body.getEmailID();
            String fullname = body.getMemberFirstName()+" "+body.getMemberMiddleName()+" "+body.getMemberLastName();
            String fromwhich = "1";
            memberLoginPresenter.register(phoneNumber, token, android_id, memberId, fromwhich, categoryName, emailID, fullname);
        } else {
            showSnackAlert(usernameLogin, getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onSuccessfullRegister() {
        Log.i("TAG", "onSuccessfullLogin: rrr");
        if (comingTrack.isEmpty()) {
            Fragment fragment = new MemberProfileFragment();
            Bundle bundle=new Bundle();
            bundle.putBoolean("PromotionShow", true);
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
        } else {
            Fragment fragment = new MyCartFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).addToBackStack("LoginFragment").commit();
        }
    }

    private void showSnackAlert(View view, String msg) {
        // Shows a short red snackbar with white text, attached to the activity's content root.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView tv = contentLay.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Sends a GET request with the member id and the prefixed mobile number in the query string. A
     * non-cancelable progress dialog stays up until one of the two listeners closes it.
     */
    void json_forgetPass(String memberId, String mobno) {
        Log.d("call", "forgot" + mobno);
        showProgressDialog("Retrive Password");
        // Both query values are URL-encoded, so characters such as spaces or ampersands in the
        // member id cannot break the query.
        final String url = "https://203.0.113.10/CLUBSERVICE/Services/clubserviceusers.asmx/ReSendLoginPassword?memcode=" + URLEncoder.encode(memberId) + "&mobileno=" + URLEncoder.encode(mobno);
        Log.d("url", url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The reply must carry a boolean Status. If the key is missing, a
                            // JSONException is thrown and logged, and the progress dialog is still
                            // closed below.
                            Boolean status = response.getBoolean("Status");
                            Log.d("staus", String.valueOf(status));
                            if (status) {
                                forgotPassword = response.getString("Pwd");
                                // Shows the password in a dialog. Its copy button puts the
                                // password on the clipboard. Its login button closes the dialog,
                                // switches the form back to login mode and also copies the
                                // password.
                                Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Holo_Dialog_NoActionBar);
                                LayoutInflater inflater = getLayoutInflater();
                                View dialogLayout = inflater.inflate(R.layout.dialog_get_password, null);
                                dialog.setContentView(dialogLayout);
                                dialog.show();

                                TextView passwordText;
                                Button btn_copy;

                                passwordText = dialog.findViewById(R.id.text_password);
                                final Button btn_login = dialog.findViewById(R.id.btn_login);
                                btn_copy = dialog.findViewById(R.id.btn_copy);
                                passwordText.setText(forgotPassword);
                                btn_copy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        myClipboard.setText(forgotPassword);
                                        Toast.makeText(getActivity(), "Copied password to clipboard", Toast.LENGTH_LONG).show();
                                    }
                                });
                                btn_login.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                       // Returns to login mode by the same steps as the
                                       // forgot-password toggle, and also makes the link visible.
                                       loginChek="MemberLogin";
                                        memberLogin.setText(getResources().getString(R.string.member));
                                        forgotPasswordLogin.setVisibility(View.VISIBLE);
                                        etphone.setVisibility(View.GONE);
                                        rlpassword.setVisibility(View.VISIBLE);
                                        loginBtn.setText("MEMBER LOGIN");
                                        forgotPasswordLogin.setText("Forgot Password ?");
                                        ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        myClipboard.setText(forgotPassword);


                                    }
                                });
                            } else {
                                // When Status is false, the server's ErrMsg is shown as a toast
                                // and the form stays in retrieval mode.
                                Toast.makeText(getActivity(), response.getString("ErrMsg"), Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try block, whether it completed or threw a JSONException.
                        closeProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // hide the progress dialog
                        closeProgressDialog();
                    }
                });
        // Adds the request to the app-wide queue. Results arrive at the listeners above.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Creates the dialog only when none exists, so an existing dialog keeps its first message, and
     * then shows it.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Dismisses the dialog if it is showing and drops the reference, so the next
     * showProgressDialog builds a new dialog with its own message.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
