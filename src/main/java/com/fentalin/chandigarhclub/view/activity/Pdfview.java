/*
 * Shows a document in a full-screen WebView by loading an online viewer page and passing it the
 * URL from the launching intent's "url" extra. JavaScript and plugins are enabled. Callback keeps
 * links clicked inside the page loading in the same WebView. When Singleton reports no network, a
 * connection dialog is shown instead of loading.
 */
package com.fentalin.chandigarhclub.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentalin.chandigarhclub.Utils.Singleton;

public class Pdfview extends Activity {
    String url = "";
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            url = getIntent().getStringExtra("url");
        }catch (Exception e){
        }

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        webView.setWebViewClient(new Callback());

        if (Singleton.getinstance().isNetworkAvailable(Pdfview.this)) {
            webView.loadUrl(
                    "http://docs.google.com/gview?embedded=true&url=" + url);
            progressDialog.dismiss();
        } else {
            Singleton.getinstance().dialog_internetconnection(Pdfview.this);
        }
        // The WebView built in code becomes the whole content view; no layout file is inflated.
        setContentView(webView);
    }

    // Keeps page navigation inside this WebView
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets this WebView load the new URL itself instead of handing it to
            // another app.
            return (false);
        }

    }
}
