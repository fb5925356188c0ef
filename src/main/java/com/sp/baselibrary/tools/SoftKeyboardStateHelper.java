/*
 * Detects the soft keyboard by registering itself as a global layout listener on the given root
 * view in the constructor. On each layout pass it compares the window's visible frame with the
 * root view height. Registered listeners are notified only when the open or closed state flips,
 * and the boolean field keeps the last reported state so repeated layouts do not repeat callbacks.
 */
package com.sp.baselibrary.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘的弹出和收起（根据可见区域与根视图高度差判断）
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // This is the height hidden from the window; for example, a 2000 px root view with a 1200
        // px visible frame gives 800.
        final int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // 高度差超过根视图高度的1/4视为软键盘弹出
        if (!isSoftKeyboardOpened && heightDiff > activityRootView.getRootView().getHeight() / 4) {
            // With a 2000 px root the threshold is 500: a difference of 800 opens the keyboard, it
            // closes only once the difference drops below 500, and exactly 500 changes nothing.
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < activityRootView.getRootView().getHeight() / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    /**
     * A listener added later receives no call for the current state, only for the next change.
     */
    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
