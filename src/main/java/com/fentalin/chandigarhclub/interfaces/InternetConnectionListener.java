/*
 * Callback that reports to implementers whether internet access is currently available.
 */
package com.fentalin.chandigarhclub.interfaces;

public interface InternetConnectionListener {

    void OnInternetChk(boolean isInternetEnable);
}
