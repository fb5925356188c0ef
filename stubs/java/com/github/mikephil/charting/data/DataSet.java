/*
 * Keeps one series' entries, label and drawing settings behind plain getters and setters; a null
 * list becomes an empty one, and colours repeat by entry index modulo their count.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's DataSet (library not served): the entries of one series with its
 * label, colours and how its values are written.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private ValueFormatter valueFormatter;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 10f;
    private int highLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setValues(List<T> values) {
        this.mValues = values == null ? new ArrayList<T>() : values;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /**
     * Entry i takes colour i, wrapping round when there are fewer colours than entries.
     */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    @Override
    public int getColor(int index) {
        // With no colours left (after setColors with an empty list) this stub returns grey,
        // whereas the library takes the index modulo the list size and so fails on an empty list.
        if (colors.isEmpty()) {
            return Color.GRAY;
        }
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /**
     * Entries carry no icons in this stand-in, so there is nothing to draw either way.
     */
    public void setDrawIcons(boolean enabled) {
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }
}
