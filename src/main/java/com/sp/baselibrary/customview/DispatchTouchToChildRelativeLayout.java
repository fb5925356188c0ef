/*
 * A RelativeLayout that, on each ACTION_DOWN, asks its parent chain not to intercept the rest of
 * that gesture. Scrolling ancestors then leave drags to children such as a map. The framework
 * clears that request at the end of the gesture, so it is renewed on every press.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 把触摸交给子控件（如地图）的 RelativeLayout：按下后不让外层的滚动控件拦截
 */
public class DispatchTouchToChildRelativeLayout extends RelativeLayout {

    public DispatchTouchToChildRelativeLayout(Context context) {
        super(context);
    }

    public DispatchTouchToChildRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
