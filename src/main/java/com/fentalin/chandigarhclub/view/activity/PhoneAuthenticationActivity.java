/*
 * Signs a user in by phone number, then registers them with the app's backend. The user picks a
 * country code and types a number. authenticatePhone checks the length and asks Firebase to send
 * an SMS code, and the outcome arrives on the mCallbacks object that verifyPhone builds in
 * onCreate. onCodeSent saves the verification id and swaps the phone form for the OTP form. The
 * submit button, or instant verification, turns the code into a credential, and
 * signInWithPhoneAuthCredential signs in. On success, registerPresenter.registerUser sends the
 * number, the device id and the stored push token. The presenter answers through
 * onSuccessfullRegister, which saves the user id and opens MainActivityFirst, or through onError.
 */
package com.fentalin.chandigarhclub.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Iconstant;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.model.RegisterResponse;
import com.fentalin.chandigarhclub.presenter.RegisterPresenter;
import com.fentalin.chandigarhclub.presenter.RegisterPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.base.BaseActivity;
import com.fentalin.chandigarhclub.view.viewinterfaces.RegisterView;

import java.util.concurrent.TimeUnit;

public class PhoneAuthenticationActivity extends BaseActivity implements Iconstant, RegisterView {

    private static final String TAG = PhoneAuthenticationActivity.class.getSimpleName();
    private FirebaseAuth mAuth;
    /**
     * Built once by verifyPhone in onCreate. It must exist before authenticatePhone passes it to
     * verifyPhoneNumber.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;

    /**
     * Set by the validity listener that registerCarrierEditText attaches to the country picker.
     */
    boolean numberValid = false;
    /**
     * Country code followed by the typed digits, for example "+91" and "12345678" give
     * "+9112345678". It is set on each send or resend and shown in the OTP message.
     */
    String phoneNumberToSend = "";
    @BindView(R.id.logoimage)
    ImageView logoimage;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.phonenumberEdit)
    EditText phonenumberEdit;
    @BindView(R.id.sendConfCodeBtn)
    TextView sendConfCodeBtn;
    @BindView(R.id.phonelayout)
    LinearLayout phoneLayout;
    @BindView(R.id.otpEdit)
    EditText otpEdit;
    @BindView(R.id.otplayout)
    LinearLayout otplayout;
    @BindView(R.id.submit_button)
    TextView submitButton;
    @BindView(R.id.resendButton)
    TextView resendButton;
    /**
     * Set by onCodeSent. The manual OTP path checks it is not empty before building a credential.
     */
    private String mVerificationId;
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    private ViewGroup viewGroup;
    RegisterPresenter registerPresenter;
    /**
     * Editor for the "notdel" preferences; it is committed in onSuccessfullRegister.
     */
    private SharedPreferences.Editor editor;
    SharedPreferences notDelPreferences;
    private TextView tvsendotp;
    private SharedPreferences neverDelPreferences;
    /**
     * Phone number of the signed-in Firebase user; it is saved to preferences after registration.
     */
    String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_auth);
        ButterKnife.bind(this);
        notDelPreferences = getSharedPreferences("notdel", Context.MODE_PRIVATE);
        tvsendotp = findViewById(R.id.tvsendotp);
        editor = notDelPreferences.edit();
        // Resend stays inactive until Firebase reports the auto-retrieval timeout, which makes it
        // clickable.
        resendButton.setClickable(false);
        // Root content view, used as the parent for snack alerts.
        viewGroup = findViewById(android.R.id.content);
        registerPresenter = new RegisterPresenterImpl(this, this);
        mAuth = FirebaseAuth.getInstance();
        // The callbacks must be created before any send click can reach authenticatePhone.
        verifyPhone();
    }

    @OnClick({R.id.resendButton, R.id.sendConfCodeBtn, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resendButton:
                Log.i(TAG, "onViewClicked: "+resendButton.isClickable());
                // isClickable is the gate here. It stays false until onCodeAutoRetrievalTimeOut
                // sets it, so earlier taps do nothing.
                if (resendButton.isClickable()) {
                    Singleton.getinstance().hideSoftKeyboard(this, view);
                    authenticatePhone();
                }
                break;
            case R.id.sendConfCodeBtn:
                Singleton.getinstance().hideSoftKeyboard(this, view);
                authenticatePhone();
                break;
            case R.id.submit_button:
                Singleton.getinstance().hideSoftKeyboard(this, view);
                String codeFromET = otpEdit.getText().toString().trim();
                // The outer check needs at least 6 characters, and each branch below then requires
                // exactly 6. For example, a 7-character code gets past this check and then gets
                // that branch's error.
                if (!codeFromET.isEmpty() && codeFromET.length() >= 6) {
                    // For this one fixed number, the Firebase sign-in is skipped and registration
                    // is requested directly with phoneNumberToSend.
                    if (phoneNumberToSend.equalsIgnoreCase("5550001234")) {
                        if (codeFromET.length() == 6 && !TextUtils.isEmpty(codeFromET)) {
                            Singleton.getinstance().showProgressDialog("Creating Profile", PhoneAuthenticationActivity.this);
                            // The device's ANDROID_ID and the push token stored under "tokenn" in
                            // the "neverdel" preferences go with the registration. The token
                            // defaults to an empty string.
                            String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                            neverDelPreferences = getSharedPreferences("neverdel", Context.MODE_PRIVATE);
                            String device_token = neverDelPreferences.getString("tokenn", "");

                            // Without a connection, the progress dialog opened above is closed
                            // here, because the presenter is never called.
                            if (ConnectivityReceiverNew.isConnected()) {
                                registerPresenter.registerUser("1",
                                        phoneNumberToSend,
                                        device_token,
                                        device_id,
                                        "", "0", "", "", "");
                            } else {
                                Singleton.getinstance().closeProgressDialog();
                                Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));

                            }
                        } else {
                            otpEdit.setError("Please enter correct 6 digits otp");
                            otpEdit.requestFocus();
                        }
                    } else {
                        // A verification id from onCodeSent is also required. Before one arrives,
                        // the user sees the fill error.
                        if (codeFromET.length() == 6 && !TextUtils.isEmpty(mVerificationId)) {
                            Singleton.getinstance().showProgressDialog("Creating Profile", PhoneAuthenticationActivity.this);
                            // The credential only pairs the id with the typed code. Firebase
                            // checks it later, during signInWithCredential.
                            PhoneAuthCredential phoneAuthCredential = PhoneAuthProvider.getCredential(mVerificationId, codeFromET);
                            signInWithPhoneAuthCredential(phoneAuthCredential);
                        } else {
                            otpEdit.setError("Please fill 6 digits otp");
                            otpEdit.requestFocus();
                        }
                    }
                } else {
                    otpEdit.setError("Please edit 6 digits otp");
                    otpEdit.requestFocus();
                }

                break;
        }
    }

    private void authenticatePhone() {
        // The picker returns the code with a leading plus, such as "+91", and the typed digits are
        // appended with no separator.
        String ccode = ccp.getSelectedCountryCodeWithPlus();
        String phone = ccode + phonenumberEdit.getText().toString().trim();
        phoneNumberToSend =  ccode  + phonenumberEdit.getText().toString().trim();
        Log.d("Yesss","phoneNumberToSend : "+phoneNumberToSend);
        Log.i(TAG, "authenticatePhone: " + phone);
        // Only the typed digits are checked, not the country code, so the 7 to 15 limit counts
        // local digits only.
        if (valid(phonenumberEdit.getText().toString().trim())) {
            Log.i(TAG, "authenticatePhone: valid");
            Singleton.getinstance().showProgressDialog("Loading", PhoneAuthenticationActivity.this);
            // Uses a 60-second timeout, with results reported to mCallbacks for this activity. The
            // progress dialog shown above is closed by onCodeSent or onVerificationFailed.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, PhoneAuthenticationActivity.this, mCallbacks);
        }
    }

    /**
     * Returns false and flags the field when the input is empty or its length is outside 7 to 15.
     * For example, 6 digits fail and 10 pass.
     */
    private boolean valid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            phonenumberEdit.setError("Please enter Phone Number.");
            phonenumberEdit.requestFocus();
            return false;
        } else if (phone.length() < 7 || phone.length() > 15) {
            phonenumberEdit.setError("Please enter Valid Phone Number.");
            phonenumberEdit.requestFocus();
            return false;
        } else return true;
    }

    private void verifyPhone() {
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verificaiton without
                //     user action.
                Log.d(TAG, "onVerificationCompleted:" + credential);

                // The progress dialog stays open through sign-in. It is closed on sign-in failure,
                // when there is no connection, or in onSuccessfullRegister.
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.
                Singleton.getinstance().closeProgressDialog();
                Log.w(TAG, "onVerificationFailed", e);
                // The generic message is set first. An invalid-number error replaces it, and a
                // quota error keeps it and also shows a snackbar.
                phonenumberEdit.setError(e.getLocalizedMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    phonenumberEdit.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                Log.d(TAG, "onCodeSent:" + verificationId);
                Singleton.getinstance().closeProgressDialog();
                // Save verification ID and resending token so we can use them later
                mVerificationId = verificationId;
                mResendToken = token;
                // Swaps the phone form for the OTP form; onBackPressed reverses this swap.
                phoneLayout.setVisibility(View.GONE);
                otplayout.setVisibility(View.VISIBLE);
                tvsendotp.setText("One Time Password(OTP) has been sent to your mobile number "+phoneNumberToSend+" , Please enter the same here to login.");
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                // The auto-retrieval window set by the timeout in verifyPhoneNumber has ended.
                // Resend becomes usable, and its text is recolored to show that.
                resendButton.setClickable(true);
                resendButton.setTextColor(getResources().getColor(R.color.colorWhite));
            }

        };
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            // The result and user are read only inside the success branch, where
                            // the sign-in task has completed.
                            phoneNumber = task.getResult().getUser().getPhoneNumber();
                            Log.i(TAG, "onComplete: "+phoneNumber);


                            String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                            neverDelPreferences= getSharedPreferences("neverdel",Context.MODE_PRIVATE);
                            String device_token= neverDelPreferences.getString("tokenn","");

                            if(ConnectivityReceiverNew.isConnected()) {
                                // Sends the same registration request as the fixed-number branch,
                                // but with the number that Firebase reports for the user.
                                registerPresenter.registerUser("1",
                                        phoneNumber,
                                        device_token,
                                        device_id,
                                        "", "0", "", "", "");
                            } else{
                                Singleton.getinstance().closeProgressDialog();
                                Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this,viewGroup,getResources().getString(R.string.dialog_message_no_internet));

                            }

                        } else {
                            // Sign in failed, display a message and update the UI
                            Singleton.getinstance().closeProgressDialog();
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            // Only an invalid-credentials error puts a message on the OTP field;
                            // other failures are only logged.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                otpEdit.setError("Invalid code.");
                            }
                        }
                    }
                });
    }

    /**
     * Once attached, this listener signs in automatically when the text reaches exactly 6
     * characters and a verification id exists. It is attached only when this method runs.
     */
    void textWatcher() {
        otpEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    Log.d(TAG, "afterTextChanged");
                    if (s.length() == 6 && !TextUtils.isEmpty(mVerificationId)) {
                        PhoneAuthCredential phoneAuthCredential = PhoneAuthProvider.getCredential(mVerificationId, s.toString());
                        signInWithPhoneAuthCredential(phoneAuthCredential);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the OTP form is showing, Back returns to the phone form instead of leaving;
        // getting a new code then needs another send.
        if(otplayout.getVisibility()==View.VISIBLE){
            otplayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        }else{
            super.onBackPressed();
        }
    }


    @Override
    public void onSuccessfullRegister(RegisterResponse registerResponse) {
        // The number is stored under both "phn_reg" and "phn". commit writes synchronously, before
        // the next activity starts.
        editor.putString("user_id",registerResponse.getUserId());
        editor.putString("phn_reg",phoneNumber);
        editor.putString("phn",phoneNumber);
        editor.commit();
        Singleton.getinstance().saveValue(PhoneAuthenticationActivity.this, "PHONENUMBER", phoneNumber);
        Singleton.getinstance().closeProgressDialog();
        Intent intent = new Intent(PhoneAuthenticationActivity.this, MainActivityFirst.class);
        // CLEAR_TOP removes any activities above an existing MainActivityFirst in the task. finish
        // removes this screen so that Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(String msg) {
        // Falls back to the generic error string when the presenter passes null.
        Toast.makeText(this, msg != null ? msg : getString(R.string.err_message), Toast.LENGTH_LONG).show();

    }

    private void registerCarrierEditText() {

        // you can get a callback for validity of number by using following code
        ccp.registerCarrierNumberEditText(phonenumberEdit);
        ccp.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                if (isValidNumber)
                {
                    numberValid =true;
                }
                else
                {
                    numberValid = false;
                }

            }
        });
    }
}
