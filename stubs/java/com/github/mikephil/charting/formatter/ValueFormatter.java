package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (library not served). Every entry point falls back to
 * getFormattedValue(float), so a subclass overrides only what it needs: axes call
 * getFormattedValue(value, axis), bar/line/scatter values the 4-argument form, pie values getPieLabel.
 */
public abstract class ValueFormatter implements IValueFormatter {

    private final DecimalFormat defaultFormat = new DecimalFormat("0.##");

    public String getFormattedValue(float value) {
        return defaultFormat.format(value);
    }

    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
