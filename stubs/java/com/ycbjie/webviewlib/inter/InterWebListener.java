package com.ycbjie.webviewlib.inter;

/**
 * Stand-in for YCWebView's InterWebListener (library not served): loading progress, end of loading,
 * page title and load errors of an X5WebView.
 */
public interface InterWebListener {

    void hindProgressBar();

    /** @param type the WebViewClient error code of the failed load */
    void showErrorView(int type);

    void showTitle(String title);

    void startProgress(int newProgress);
}
