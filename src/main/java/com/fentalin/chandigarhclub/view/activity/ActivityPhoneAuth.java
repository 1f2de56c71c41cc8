/*
 * Signs a user in with a Firebase phone number check, registers the device with a backend, and
 * then opens the main screen. The submit button calls verifyPhoneNumber with the callbacks that
 * getPhnVerify builds in onCreate. A sign-in can come from Firebase verifying the number on its
 * own, or from a six-character code typed after onCodeSent has swapped the phone panel for the
 * code panel. Either way, a successful sign-in calls jsonotp, which sends a Volley request. Its
 * success listener stores the returned user id and starts MainActivityFirst, while a network error
 * sends the user back to SplashScreen.
 */
package com.fentalin.chandigarhclub.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.firebase.digitsmigrationhelpers.AuthMigrator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.AppController;
import com.fentalin.chandigarhclub.Utils.Iconstant;
import com.fentalin.chandigarhclub.Utils.MySharedPreferences;
import com.fentalin.chandigarhclub.Utils.Singleton;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two progress dialogs are in play: Singleton's "Loading" dialog covers the Firebase steps, and
 * the local progressDialog covers the backend registration.
 */
public class ActivityPhoneAuth extends Activity implements Iconstant {
    EditText inputPhone,editOtp;
    private FirebaseAuth mAuth;
    ImageView btnSubmit;
    MySharedPreferences mySharedPreferences;
    /**
     * Set from onVerificationCompleted; no other shown code reads it.
     */
    private PhoneAuthCredential mCredential;
    /**
     * Null until the first onCodeSent. That null check decides whether the code watcher is
     * attached, and the watcher refuses to sign in while this is empty.
     */
    private String mVerificationId;
    Button btnResend;
    TextInputLayout inputLayoutPhoneNo;
    RelativeLayout linearPhn;
    LinearLayout linearOtp;
    TextView textOtp,textPhn;
    SharedPreferences defaultPreferences;
    private ProgressDialog progressDialog;
    SharedPreferences notDelPreferences;
    private String android_id;
    /**
     * One editor on the "notdel" preferences, shared by onCreate and the registration success
     * listener; commit writes synchronously.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences neverDelPreferences;
    /**
     * Built by getPhnVerify, which onCreate runs before any click can pass this object to
     * verifyPhoneNumber.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_phn_auth);
        inputPhone= findViewById(R.id.input_Phone);
        inputLayoutPhoneNo = findViewById(R.id.input_layout_phone_no);
        btnSubmit=findViewById(R.id.btn_submit);

        editOtp= findViewById(R.id.edit_otp);
        linearPhn= findViewById(R.id.linear_phn);
        linearOtp= findViewById(R.id.linear_otp);
        textOtp=findViewById(R.id.text_otp);
        textPhn=findViewById(R.id.text_phn);
        btnResend=findViewById(R.id.btn_resend);

        mAuth = FirebaseAuth.getInstance();
        progressDialog = new ProgressDialog(ActivityPhoneAuth.this);
        mySharedPreferences=new MySharedPreferences(getApplicationContext());
        // The "notdel" file holds the device id now and, after registration, phn_reg, phn and
        // user_id.
        notDelPreferences = getSharedPreferences("notdel", Context.MODE_PRIVATE);
        editor = notDelPreferences.edit();
        // Resend stays off until onCodeAutoRetrievalTimeOut turns it on, after the 60-second
        // timeout given to verifyPhoneNumber.
        btnResend.setEnabled(false);
        // The same ANDROID_ID is stored here and later sent to the backend by jsonotp.
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d("android", android_id);
        editor.putString("android_id",android_id);
        editor.commit();

        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(ActivityPhoneAuth.this);

        // Must come before the listeners below, since both of them hand mCallbacks to Firebase.
        getPhnVerify();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. The raw text goes to Firebase unchanged, so any
                // country prefix has to be typed by the user.
                if(!TextUtils.isEmpty(inputPhone.getText().toString())){
                    // Closed by whichever callback comes first: onVerificationFailed, onCodeSent,
                    // onCodeAutoRetrievalTimeOut, or the sign-in completion in
                    // onVerificationCompleted.
                    Singleton.getinstance().showProgressDialog("Loading",ActivityPhoneAuth.this);
                    PhoneAuthProvider.getInstance().verifyPhoneNumber(
                            ""+inputPhone.getText().toString(),        // Phone number to verify
                            60,                 // Timeout duration
                            TimeUnit.SECONDS,   // Unit of timeout
                            ActivityPhoneAuth.this,               // Activity (for callback binding)
                            mCallbacks);        // OnVerificationStateChangedCallbacks
                    // Filled in right away, before the code is sent, because the code panel only
                    // becomes visible later in onCodeSent.
                    textOtp.setText(getString(R.string.otp_text,inputPhone.getText().toString()));
                    // Runs alongside the phone check. On success it only logs the id and number of
                    // a user who is already signed in; failures are ignored.
                    AuthMigrator.getInstance().migrate(true)
                            .addOnSuccessListener(ActivityPhoneAuth.this,
                                    new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                                            if(user != null) {
                                                Log.d("MyApp",  "Digits id preserved:" + user.getUid());
                                                Log.d("MyApp",  "Digits phone number preserved: " + user.getPhoneNumber());
                                            }
                                        }
                                    })
                            .addOnFailureListener(ActivityPhoneAuth.this, new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                }
                            });
                }else{
                    inputPhone.setError(getString(R.string.err_phn_number));
                }
            }
        });
        // Starts a fresh verifyPhoneNumber request for the same number with the same callbacks. It
        // passes no resend token, then greys the button back to the accent color until the next
        // timeout.
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnResend.setEnabled(false);
                btnResend.setTextColor(getResources().getColor(R.color.colorAccent));
                PhoneAuthProvider.getInstance().verifyPhoneNumber(
                        inputPhone.getText().toString(),        // Phone number to verify
                        60,                 // Timeout duration
                        TimeUnit.SECONDS,   // Unit of timeout
                        ActivityPhoneAuth.this,               // Activity (for callback binding)
                        mCallbacks);        // OnVerificationStateChangedCallbacks
            }
        });
    }
    /**
     * Creates the callback object that Firebase drives after each verifyPhoneNumber call; every
     * branch of it closes the Loading dialog.
     */
    void getPhnVerify() {
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {


            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Runs when Firebase confirms the number without the user typing a code, so the
                // credential is used for sign-in directly.
                mCredential = credential;
            mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(ActivityPhoneAuth.this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            Singleton.getinstance().closeProgressDialog();

                            if (task.isSuccessful()) {
                                FirebaseUser user = task.getResult().getUser();
                                // Stores the number and then registers it. The typed-code path
                                // does the same two steps in the other order, which is harmless
                                // because jsonotp only queues an asynchronous request.
                                Singleton.getinstance().saveValue(ActivityPhoneAuth.this,"PHONENUMBER",user.getPhoneNumber());
                                   jsonotp(android_id,user.getPhoneNumber());

                            } else {
                                // A failed sign-in here leaves the screen as it is, with the
                                // dialog already closed.
                                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                }
                            }
                        }
                    });
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
            // The phone panel is still showing here, because the panels only switch in onCodeSent,
            // so the error can be shown on the phone field.
            Singleton.getinstance().closeProgressDialog();

                if (inputPhone != null) {
                    inputPhone.requestFocus();
                    inputPhone.setError(e.getLocalizedMessage());
                }

            }
                @Override
                public void onCodeSent(String verificationId,
                                       PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    // The SMS verification code has been sent to the provided phone number, we
                    // now need to ask the user to enter the code and then construct a credential
                    // by combining the code with a verification ID.
                    super.onCodeSent(verificationId, forceResendingToken);
                    // The code field's watcher reads mVerificationId, so the first code adds it and a
                    // resent code needs no second one.
                    if (mVerificationId == null) {
                        textWatcher();
                    }
                    mVerificationId=verificationId;
                    // Hides the phone entry and shows the code entry; a resent code leaves it this
                    // way.
                    linearOtp.setVisibility(View.VISIBLE);
                    linearPhn.setVisibility(View.GONE);
                    Singleton.getinstance().closeProgressDialog();

                }
            // Called once the 60-second wait passes without the code being read automatically,
            // which is the only place that re-enables resend.
            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                Singleton.getinstance().closeProgressDialog();
                if (btnResend != null) {
                    btnResend.setEnabled(true);
                    btnResend.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                }
        };
    }

    /**
     * Adds a listener to the code field that attempts a sign-in whenever the field holds exactly
     * six characters.
     */
    void textWatcher() {
        editOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // For example, typing "12345" does nothing; the sixth character triggers a
                    // sign-in, and deleting one character and retyping it triggers another.
                    if (s.length() == 6) {
                        if (!TextUtils.isEmpty(mVerificationId)){
                            // Combines the id from onCodeSent with the typed code; on a resend,
                            // mVerificationId already holds the newest id.
                            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, s.toString());
                            mAuth.signInWithCredential(credential)
                                    .addOnCompleteListener(ActivityPhoneAuth.this, new OnCompleteListener<AuthResult>() {
                                        @Override
                                        public void onComplete(Task<AuthResult> task) {
                                            if (task.isSuccessful()) {
                                                FirebaseUser user = task.getResult().getUser();
                                                jsonotp(android_id,user.getPhoneNumber());
                                                Singleton.getinstance().saveValue(ActivityPhoneAuth.this,"PHONENUMBER",user.getPhoneNumber());

                                            } else {
                                                // Only a rejected code marks the code field; other
                                                // failures leave no message.
                                                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                                    if (editOtp != null) {
                                                        editOtp.requestFocus();
                                                        editOtp.setError(getString(R.string.err_otp));
                                                    }

                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
    });

    }
    /**
     * Shows a non-cancelable dialog and queues the backend registration. The dialog is dismissed
     * only by the listeners created below.
     */
    void jsonotp(final String android_id,final String phoneNumber){
        progressDialog.setMessage("Creating Profile...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Supplies the device_id value read under the "tokenn" key; a missing key yields the
        // default passed here.
        neverDelPreferences = getSharedPreferences("neverdel", Context.MODE_PRIVATE);

        // The three %s slots take, in order, the phone number, the stored token and the device id;
        // every other query parameter is fixed.
        String url = String.format("https://admin.example/web/register.php?device_type=1&phone_number=%s&device_id=%s&android_id=%s&member_code=&member_status=0&category=&email=&name=",
                phoneNumber,neverDelPreferences.getString("tokenn",""),
                android_id);
        Log.d("urll", url);
        // With a null body, Volley sends this as a GET and parses the reply as a JSON object.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,

                createReqSuccessListener(phoneNumber), createReqErrorListener());

        // The first attempt waits 5000 ms. With Volley's default backoff multiplier of 1, a retry
        // waits 5000 + 5000 × 1 = 10000 ms before the error listener fires.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
    private Response.Listener<JSONObject> createReqSuccessListener(final String phoneNumber) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Log.d("response2", response.toString());

                    // A missing status, message or user_id key throws JSONException before either
                    // dismiss call, and the catch block only prints the trace.
                    String status = response.getString("status");
                    String message = response.getString("message");

                    Log.d("status", status);

                    // The status arrives as a string, so only the exact text "true" counts as
                    // success.
                    if(status.equals("true")) {
                        String profile_id = response.getString("user_id");

                        progressDialog.dismiss();
                        // phn_reg "1", the number and the backend user id are committed together
                        // in "notdel".
                        editor.putString("phn_reg","1");
                        editor.putString("phn",phoneNumber.toString());
                        editor.putString("user_id",profile_id);
                        editor.commit();
                        // The same user id is also stored through Singleton under the USER_ID key
                        // name.
                        Singleton.getinstance().saveValue(ActivityPhoneAuth.this,Singleton.Keys.USER_ID.name(),profile_id);
                         Intent intent= new Intent(getApplicationContext(),MainActivityFirst.class);
                                startActivity(intent);
                                // finish removes this screen, so Back does not return to phone
                                // entry.
                                finish();

                    }else {
                        // The server's message is shown and the user stays on the code panel.
                        Toast.makeText(ActivityPhoneAuth.this, ""+message, Toast.LENGTH_LONG).show();
                       }progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        };
    }


    /**
     * Reached after Volley gives up, for example after the timeout and retry above. It dismisses
     * the dialog, shows a toast and restarts from SplashScreen.
     */
    private Response.ErrorListener createReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("errorss", error.toString());
                progressDialog.dismiss();
                Toast.makeText(ActivityPhoneAuth.this, "Unable to create Profile.Please Try again.", Toast.LENGTH_LONG).show();
                Intent intent= new Intent(getApplicationContext(),SplashScreen.class);
                startActivity(intent);
                finish();
            }
        };
    }


}
