package com.fentalin.chandigarhclub.interfaces;

/**
 * This is an interface for checking active internet connection
 */


public interface ConnectivityReceiverListener1 {

    /**
     * Called on each connectivity change with the state after the change.
     */
    void onNetworkConnectionChanged(boolean isConnected);

}
