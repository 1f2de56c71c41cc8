/*
 * Receives true or false each time ConnectionReceiver checks the network.
 */
package com.fentalin.chandigarhclub.receiver;

public interface ConnectivityReceiveListener {

    void onNetworkConnectionChanged(boolean isConnected);
}
