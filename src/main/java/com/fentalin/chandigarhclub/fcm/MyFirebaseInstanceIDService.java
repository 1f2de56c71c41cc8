/*
 * Receives Firebase Cloud Messaging token refreshes and stores the new token where the rest of the
 * app can read it. onNewToken opens two private preference files, notdel and neverdel, writes the
 * token to both under "tokenn", then gives it to MySharedPreferences under "token" and passes it
 * to saveNotificationSubscription with true. The latest token also stays in the static
 * refreshedToken for the life of the process. MyFirebaseMessagingService extends this class, so
 * the same handling applies there.
 */
package com.fentalin.chandigarhclub.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.fentalin.chandigarhclub.Utils.Iconstant;
import com.fentalin.chandigarhclub.Utils.MySharedPreferences;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService implements Iconstant {
    /**
     * Static, so it holds the most recent token across instances; null until onNewToken first runs
     * in this process.
     */
    public static String refreshedToken;
    private static final String TAG = "MyFirebaseIIDService";
    private MySharedPreferences mySharedPreference;
    public SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPreferences neverDelPreferences;
    private SharedPreferences.Editor neverDelEditor;

    private String url;
    private String UId;

    @Override
    public void onNewToken( String token) {
        super.onNewToken(token);
        Log.d("chektoken","tokennn");

        // The preference fields are assigned only here, so they stay null until a token arrives;
        // commit writes each file before the next step runs.
        sharedPreferences = getSharedPreferences("notdel", Context.MODE_PRIVATE);
        neverDelPreferences = getSharedPreferences("neverdel", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        neverDelEditor = neverDelPreferences.edit();
        mySharedPreference=new MySharedPreferences(getApplicationContext());
        refreshedToken = token;

        editor.putString("tokenn",refreshedToken);
        editor.commit();
        neverDelEditor.putString("tokenn",refreshedToken);
        neverDelEditor.commit();

        // Displaying token refresh on logcat
        Log.e(TAG, "Refreshed token received");

        mySharedPreference.editor_put("token", refreshedToken);
        mySharedPreference.saveNotificationSubscription(true, refreshedToken);

    }



}
