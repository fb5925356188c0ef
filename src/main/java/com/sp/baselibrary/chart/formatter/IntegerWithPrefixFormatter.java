/*
 * Formats chart values as the stored text followed by the value truncated to an integer; e.g. text
 * "$" and 12.7 give "$12", and -3.9 gives "$-3".
 */
package com.sp.baselibrary.chart.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class IntegerWithPrefixFormatter implements IValueFormatter {
    private String suffix;

    public IntegerWithPrefixFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        return String.format("%s%d", suffix, (int) value);
    }
}
