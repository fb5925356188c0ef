package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (library not served): a plain x/y point, used for marker offsets.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
