package com.tencent.smtt.sdk;

/**
 * Plain stand-in for the Tencent X5 browser SDK's WebChromeClient (not usable here: the SDK contacts
 * outside hosts). Written from the callers: the X5 WebView stand-in calls these on the platform
 * WebView's progress and title events; by default nothing happens.
 */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
