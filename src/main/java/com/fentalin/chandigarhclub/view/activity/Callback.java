/*
 * WebView client that returns false for every URL, letting the WebView load each link itself.
 */
package com.fentalin.chandigarhclub.view.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Callback extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return (false);
    }
}
