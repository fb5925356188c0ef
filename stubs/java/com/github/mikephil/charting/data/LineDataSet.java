package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (library not served): one line with its circles and fill.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawCircleHole = true;
    private boolean drawFilled = false;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** 0..255. */
    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    /**
     * Which y axis the line is read against. This stand-in reads every series against the one value
     * axis the chart shows, so there is nothing to switch.
     */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }
}
