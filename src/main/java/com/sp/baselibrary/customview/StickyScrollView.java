/*
 * Plain ScrollView subclass that adds no behaviour of its own and offers the two usual
 * constructors.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 明细表字段区域的 ScrollView
 */
public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
