package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's PercentFormatter (library not served): one decimal and " %".
 */
public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
