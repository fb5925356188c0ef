/*
 * TextView that calls an optional listener with the new state each time setEnabled is called.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 字段值显示用的 TextView：可编辑状态(setEnabled)变化时通知监听者
 */
public class MyTextView extends AppCompatTextView {

    public interface OnEnableChangedListener {
        void onEnableChanged(boolean isEnabled);
    }

    private OnEnableChangedListener onEnableChangedListener;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEnableChangedListener(OnEnableChangedListener onEnableChangedListener) {
        this.onEnableChangedListener = onEnableChangedListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // This runs on every setEnabled call, even when the state does not change. It runs only
        // after super has applied the state, so the listener sees the view already updated.
        if (onEnableChangedListener != null) {
            onEnableChangedListener.onEnableChanged(enabled);
        }
    }
}
