/**
 * Stand-in for AgentWeb (not served): a WebViewClient placed in front of the caller's
 * WebViewClient; what it passes on with super.xxx() reaches the caller's client.
 */
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Only these five callbacks go on to next here; AgentWeb's client delegate also forwards the rest
 * of WebViewClient's callbacks.
 */
public class MiddlewareWebClientBase extends WebViewClient {
    private android.webkit.WebViewClient next;

    void setNext(android.webkit.WebViewClient next) {
        this.next = next;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return next != null ? next.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return next != null ? next.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (next != null) {
            next.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (next != null) {
            next.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (next != null) {
            next.onReceivedError(view, request, error);
        }
    }
}
