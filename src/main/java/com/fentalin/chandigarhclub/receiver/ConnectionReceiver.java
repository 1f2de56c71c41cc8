/*
 * Works out whether the device has a usable network and reports the result to one static listener.
 * On each broadcast, or on a direct call to checkInternetConnection, airplane mode counts as
 * offline. Otherwise ConnectivityManager is asked for the active network.
 */
package com.fentalin.chandigarhclub.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.fentalin.chandigarhclub.Utils.AppController;

public class ConnectionReceiver extends BroadcastReceiver {

    /**
     * Static and shared by all instances; while it is null, a check computes nothing and reports
     * nothing.
     */
    public static ConnectivityReceiveListener connectivityReceiverListener;
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        checkInternetConnection(context);
        this.context = context;
    }


    private boolean isInternetConnected(Context context) {
        this.context = context;
        if (isAirplaneModeOn()) {
            return false;
        } else {
            boolean connected = false;
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // When there is no active network the result is null, which counts as offline, as does
            // a network that exists but is not connected.
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }
            return connected;
        }
    }

    public void checkInternetConnection(Context context) {
        this.context = context;
        if (ConnectionReceiver.connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isNetworkAvailable(context));
        }

    }

    private boolean isNetworkAvailable(Context context) {
        this.context = context;
        return (isInternetConnected(context));

    }

    private boolean isAirplaneModeOn() {
        // Reads through the application's content resolver rather than the passed context; a
        // missing setting defaults to 0, meaning off.
        return (Settings.System.getInt(AppController.getInstance().getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
    }


}
