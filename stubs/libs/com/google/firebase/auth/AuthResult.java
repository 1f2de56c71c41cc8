/*
 * Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served by any registry
 * here): the result of a successful FirebaseAuth.signInWithCredential.
 */
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
