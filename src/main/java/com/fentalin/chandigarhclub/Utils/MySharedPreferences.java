package com.fentalin.chandigarhclub.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the push token and the notification subscription state in their own preferences file.
 */
public class MySharedPreferences {

    private static final String PREFERENCE_NAME = "chandigarhclub_push";
    private static final String KEY_SUBSCRIBED = "notification_subscribed";
    private static final String KEY_SUBSCRIBED_TOKEN = "notification_subscribed_token";
    private final SharedPreferences sharedPreferences;

    public MySharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void editor_put(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * Records whether notifications are subscribed, and the token the subscription was made with.
     */
    public void saveNotificationSubscription(boolean subscribed, String token) {
        sharedPreferences.edit()
                .putBoolean(KEY_SUBSCRIBED, subscribed)
                .putString(KEY_SUBSCRIBED_TOKEN, token)
                .commit();
    }
}
