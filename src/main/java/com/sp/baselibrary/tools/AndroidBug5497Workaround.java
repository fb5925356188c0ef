/*
 * Resizes the first child of the content frame whenever the visible window area changes. A
 * global-layout listener reads the bottom of the visible frame, and when that value has moved it
 * sets the child's height. The height becomes the visible bottom if the gap to the root view
 * height exceeds a quarter of that height; otherwise it goes back to the full root height.
 */
package com.sp.baselibrary.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中 adjustResize 不生效的问题：软键盘弹出时把内容高度缩到可见区域
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Last visible bottom seen; it starts at 0, so the first layout pass always sets a height.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: with a root of 2000 px and a visible bottom of 1200, the gap is 800, which
            // is above 500, so the height becomes 1200. A bottom of 1900 gives a gap of 100 and
            // restores 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 软键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
