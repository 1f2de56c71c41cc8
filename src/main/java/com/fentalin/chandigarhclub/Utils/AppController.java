package com.fentalin.chandigarhclub.Utils;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fentalin.chandigarhclub.receiver.ConnectionReceiver;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiveListener;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;

/**
 * The application. Holds the one Volley request queue and wires the connectivity receiver to its
 * listener.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;
    /**
     * The last connection state recorded by checkConnection or a screen's connectivity callback.
     */
    public static boolean connection;
    private RequestQueue mRequestQueue;
    private ConnectionReceiver connectionReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * ConnectionReceiver reports every connectivity change to this listener. Only one listener is
     * kept, so the last caller receives the changes.
     */
    public void setConnectivityListener(ConnectivityReceiveListener listener) {
        ConnectionReceiver.connectivityReceiverListener = listener;
    }

    /**
     * Records the current connection state and, on the first call, registers ConnectionReceiver
     * for connectivity changes on the application context, so it lives as long as the app.
     */
    public void checkConnection(Context context) {
        connection = ConnectivityReceiverNew.isConnected();
        if (connectionReceiver == null) {
            connectionReceiver = new ConnectionReceiver();
            context.getApplicationContext().registerReceiver(connectionReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
