/*
 * A SlidingPaneLayout that, while closed, lets a drag start only from a narrow strip at the left
 * edge. While open, dragging works as in the base class.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class NoSlideSlidingPanelLayout extends SlidingPaneLayout {
    /**
     * Compared against getX, which is in pixels, so the strip's width in dp changes with screen
     * density.
     */
    private static final int X_AREA = 150;//屏幕左侧区域，拖动它可以展开左侧抽屉
    public NoSlideSlidingPanelLayout(Context context) {
        super(context);
    }

    public NoSlideSlidingPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlideSlidingPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //禁用分栏滑动，只留左侧区域可以拖动展开左侧抽屉
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch at x=100 on a closed pane reaches the base logic and can start a drag. At x=300
        // the method returns false and the event goes to the children.
        if (!isOpen() && ev.getX() < X_AREA || isOpen()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }
}
