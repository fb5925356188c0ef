/*
 * Formats chart values as the value truncated to an integer followed by the stored suffix; e.g.
 * 45.9 with "%" gives "45%", and -0.5 gives "0%".
 */
package com.sp.baselibrary.chart.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class IntegerWithSuffixFormatter extends ValueFormatter {
    private final String suffix;
    public IntegerWithSuffixFormatter( String suffix) {
        super();
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.format("%d%s", (int) value, suffix);
    }
}
