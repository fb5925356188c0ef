/*
 * JsBridge WebView that claims a touch gesture from its scrolling parents as soon as the gesture
 * starts. It hands the gesture back once the page's own scroll reaches an edge.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.view.MotionEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 嵌在可滑动容器中的 JsBridge 网页：网页自身能滚动时由它处理手势，滚到边缘后交还给父容器
 */
public class ScrollConflictWebView extends BridgeWebView {

    public ScrollConflictWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // This is set on every press, so each gesture starts with the web view in control.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (clampedX || clampedY) {
            // A clamped axis means the page can scroll no further that way, so the parents may
            // intercept and scroll instead.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }
}
