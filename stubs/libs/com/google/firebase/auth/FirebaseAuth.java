/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, firebase-auth): no
 * registry here serves that library. Written from its callers (PhoneAuthenticationActivity,
 * ActivityPhoneAuth). Sign-in checks a phone credential against the codes that the stand-in
 * PhoneAuthProvider "sent"; the matching code signs that number's user in.
 */
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static final String TAG = "FirebaseAuth";
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Succeeds, with the signed-in user, only when the credential carries the code sent for its
     * verification id; otherwise fails with FirebaseAuthInvalidCredentialsException. The task is
     * already complete: listeners added with an Activity run on the main thread.
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = PhoneAuthProvider.getInstance().phoneNumberFor(credential);
        if (phoneNumber == null) {
            Log.i(TAG, "signInWithCredential: invalid code");
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code is invalid."));
        }
        // One user per phone number: the same number always gets the same uid.
        String uid = UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString();
        FirebaseUser user = new FirebaseUser(uid, phoneNumber);
        synchronized (this) {
            currentUser = user;
        }
        Log.i(TAG, "signInWithCredential: signed in " + phoneNumber);
        return Tasks.forResult(new AuthResult(user));
    }

    /** The user signed in last, or null before any sign-in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
