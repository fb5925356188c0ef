package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet (library not served): the slices, the gap between them,
 * how far a selected slice moves out, and where the values are written.
 */
public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private float sliceSpace = 0f;
    private float selectionShift = 18f;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private int valueLineColor = Color.BLACK;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** In dp. */
    public void setSliceSpace(float space) {
        this.sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** In dp. */
    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /**
     * Where the value line starts, in percent of the radius.
     */
    public void setValueLinePart1OffsetPercentage(float percent) {
        this.valueLinePart1OffsetPercentage = percent;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    /** Part going outwards, as a share of the radius. */
    public void setValueLinePart1Length(float length) {
        this.valueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    /** Horizontal part, as a share of the radius. */
    public void setValueLinePart2Length(float length) {
        this.valueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }
}
