package com.ycbjie.webviewlib.view;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.inter.InterWebListener;

/**
 * Stand-in for YCWebView's X5WebChromeClient (library not served): passes loading progress and the
 * page title to the listener.
 */
public class X5WebChromeClient extends WebChromeClient {
    private InterWebListener webListener;

    public void setWebListener(InterWebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webListener != null) {
            webListener.startProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webListener != null) {
            webListener.showTitle(title);
        }
    }
}
