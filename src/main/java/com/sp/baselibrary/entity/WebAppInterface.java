/*
 * Exposes one method to JavaScript in a WebView: newShare shows the page's message as a long toast
 * with a fixed suffix.
 */
package com.sp.baselibrary.entity;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebAppInterface {
    Activity activity;

    public WebAppInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void newShare(String msg) {
        Toast.makeText(activity, msg + "=444", Toast.LENGTH_LONG).show();
    }
}
