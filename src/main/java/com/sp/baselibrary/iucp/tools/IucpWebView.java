/*
 * A WebView subclass whose four constructors pass straight to WebView. Because it implements
 * Cloneable, the clone() it exposes does a shallow field copy instead of throwing
 * CloneNotSupportedException.
 */
package com.sp.baselibrary.iucp.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class IucpWebView extends WebView implements Cloneable {

    public IucpWebView(Context context) {
        super(context);
    }

    public IucpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IucpWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IucpWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
