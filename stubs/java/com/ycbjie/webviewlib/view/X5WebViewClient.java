package com.ycbjie.webviewlib.view;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.inter.InterWebListener;

/**
 * Stand-in for YCWebView's X5WebViewClient (library not served): puts the JS bridge into each loaded
 * page and tells the listener when loading ends or fails.
 */
public class X5WebViewClient extends WebViewClient {
    private final X5WebView webView;
    private InterWebListener webListener;

    X5WebViewClient(X5WebView webView) {
        this.webView = webView;
    }

    public void setWebListener(InterWebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
        if (webListener != null) {
            webListener.hindProgressBar();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webListener != null) {
            webListener.hindProgressBar();
            webListener.showErrorView(errorCode);
        }
    }
}
