/*
 * Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase Authentication, firebase-auth):
 * no registry here serves that library. Written from its callers (PhoneAuthenticationActivity,
 * ActivityPhoneAuth). It plays the phone sign-in service: verifyPhoneNumber makes a 6-digit code for
 * the number and keeps it (a test "receives the SMS" through getLastCodeSentTo), then calls the
 * app's callbacks on the main thread; FirebaseAuth.signInWithCredential accepts only that code.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final String TAG = "PhoneAuthProvider";
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private final SecureRandom random = new SecureRandom();
    /** verification id -> {phone number, code} of every code sent. */
    private final Map<String, String[]> sentCodes = new HashMap<>();
    /** phone number -> the last code sent to it. */
    private final Map<String, String> lastCodes = new HashMap<>();
    private int sentCount;

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a new code to phoneNumber, which must be in international form (+ and 7 to 15 digits),
     * else onVerificationFailed gets a FirebaseAuthInvalidCredentialsException. Then onCodeSent gets
     * the verification id, and once the timeout has passed onCodeAutoRetrievalTimeOut. The
     * callbacks are posted to the main thread and dropped once the activity is finishing.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, final Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{7,15}")) {
            Log.i(TAG, "verifyPhoneNumber: invalid number " + phoneNumber);
            final FirebaseException e = new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect.");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAlive(activity)) {
                        callbacks.onVerificationFailed(e);
                    }
                }
            });
            return;
        }
        final String verificationId;
        synchronized (this) {
            sentCount++;
            verificationId = "verification-" + sentCount;
            String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            sentCodes.put(verificationId, new String[]{phoneNumber, code});
            lastCodes.put(phoneNumber, code);
        }
        Log.i(TAG, "verifyPhoneNumber: code sent to " + phoneNumber);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isAlive(activity)) {
                    callbacks.onCodeSent(verificationId, new ForceResendingToken());
                }
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAlive(activity)) {
                    callbacks.onCodeAutoRetrievalTimeOut(verificationId);
                }
            }
        }, Math.max(0, unit.toMillis(timeout)));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The last code sent to phoneNumber (as given to verifyPhoneNumber), or null: the SMS a test reads. */
    public static String getLastCodeSentTo(String phoneNumber) {
        synchronized (INSTANCE) {
            return INSTANCE.lastCodes.get(phoneNumber);
        }
    }

    /** The number whose code the credential carries, or null when the id or the code is wrong. */
    synchronized String phoneNumberFor(PhoneAuthCredential credential) {
        if (credential == null) {
            return null;
        }
        String[] sent = sentCodes.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.getSmsCode())) {
            return null;
        }
        return sent[0];
    }

    private static boolean isAlive(Activity activity) {
        return activity == null || !(activity.isFinishing() || activity.isDestroyed());
    }

    /** The app's view of the verification: the first two are required, the others optional. */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    /** Handed to onCodeSent; the app keeps it but sends it back nowhere. */
    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
