package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/**
 * Plain stand-in for the Tencent X5 browser SDK's WebViewClient (not usable here: the SDK contacts
 * outside hosts). Written from the callers: the X5 WebView stand-in calls these on the platform
 * WebView's page events; by default links load in the view and nothing else happens.
 */
public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
