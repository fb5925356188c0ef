package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for MPAndroidChart's HorizontalBarChart (library not served): a BarChart turned on its
 * side (x runs bottom to top, values left to right).
 */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
