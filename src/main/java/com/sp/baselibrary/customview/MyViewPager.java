/*
 * ViewPager that, unless given an exact height, sizes itself to its tallest attached page.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度可随内容(wrap_content)变化的 ViewPager：取各页中最高者的高度
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exact heights are passed through untouched. Otherwise each child is measured with no
        // height limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // Only pages currently added as children count. Pages of 200 px and 350 px give
                // 350, and with no children the height becomes 0.
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Forcing EXACTLY makes ViewPager use that height for itself and its pages.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
