package com.fentalin.chandigarhclub.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentalin.chandigarhclub.Utils.AppController;

/**
 * Answers whether the device is online right now. It takes no Context and reads the application's.
 */
public class ConnectivityReceiverNew {

    /**
     * True when an active network is connected.
     */
    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
