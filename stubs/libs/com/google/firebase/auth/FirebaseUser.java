/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served by any registry
 * here): the user that the stand-in FirebaseAuth signs in by phone number.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    /** The number the code was sent to, as it was given to verifyPhoneNumber (e.g. +915550001234). */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
