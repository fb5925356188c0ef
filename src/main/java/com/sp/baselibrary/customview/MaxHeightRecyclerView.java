/*
 * RecyclerView whose measured height is capped at half the display height, whatever height its
 * parent offers, so longer content scrolls inside it.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 最大高度受限的 RecyclerView：内容再多也不超过屏幕高度的一半，超出部分在列表内滚动。
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // On a 1920 px tall display the list grows with its items up to 960 px.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
