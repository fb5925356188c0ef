/*
 * Frame that shows the current sticky group header above a list. StickyItemDecoration tells it
 * which adapter position to show and how far to push it up. It forwards position changes to a
 * DataCallback that fills in the header.
 */
package com.sp.baselibrary.customview.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 列表上方悬停的分组头容器，由 StickyItemDecoration 控制其显示、内容和上推偏移
 */
public class StickyHeadContainer extends FrameLayout {

    public interface DataCallback {
        void onDataChange(int pos);
    }

    private DataCallback dataCallback;
    private int dataPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * 当前悬停的分组头在列表中的位置，变化时通知回调刷新内容
     */
    void onDataChange(int pos) {
        // The callback runs only when the position differs from the last one recorded. That record
        // is updated even when no callback is set.
        if (pos != dataPosition && dataCallback != null) {
            dataCallback.onDataChange(pos);
        }
        dataPosition = pos;
    }

    /**
     * 下一个分组头顶上来时把悬停头向上推
     */
    void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            // An offset of 0 puts the children back in place, and negative values move them up.
            getChildAt(i).setTranslationY(offset);
        }
    }
}
