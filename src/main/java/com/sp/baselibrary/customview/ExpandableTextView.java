/*
 * A text view that switches between two lines ending in an ellipsis and unlimited lines on each
 * tap. The expanded flag is the only state.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 点击可展开/收起的文本：收起时最多显示 2 行
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int MAX_LINES_ON_SHRINK = 2;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(MAX_LINES_ON_SHRINK);
        setEllipsize(TextUtils.TruncateAt.END);
        // The toggle is this view's own click listener. An outside setOnClickListener replaces it
        // and stops the toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // Integer.MAX_VALUE works as "no line limit".
                setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES_ON_SHRINK);
            }
        });
    }
}
