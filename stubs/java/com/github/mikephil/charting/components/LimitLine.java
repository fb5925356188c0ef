package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart's LimitLine (library not served): a labelled reference line at a value
 * of a y axis, drawn across the chart.
 */
public class LimitLine {
    private final float limit;
    private final String label;
    private int lineColor = Color.rgb(237, 91, 91);
    /** Dash and gap length (dp) and phase; null draws a solid line. */
    private float[] dash;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getDash() {
        return dash;
    }
}
