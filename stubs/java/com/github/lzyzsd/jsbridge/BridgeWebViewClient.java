/**
 * Stand-in for the JsBridge library (not served): the WebViewClient of a BridgeWebView. Once a page
 * has loaded, it installs the page-side bridge (window.WebViewJavascriptBridge). Messages travel
 * through a JavaScript interface, not through URLs, so no URL is taken over here.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
