/*
 * Formats chart values with Chinese magnitude units, picking the unit from the absolute value and
 * printing at most two decimals.
 */
package com.sp.baselibrary.chart.formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * 大数值按中文单位显示：万、亿，例如 123456 显示为 "12.35万"
 */
public class CNLargeValueFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("#.##");

    @Override
    public String getFormattedValue(float value) {
        float abs = Math.abs(value);
        // Because the absolute value is compared, -25000 gives "-2.5万" and 250000000 gives "2.5亿";
        // 9999.5 stays "9999.5".
        if (abs >= 100000000f) {
            return format.format(value / 100000000f) + "亿";
        } else if (abs >= 10000f) {
            return format.format(value / 10000f) + "万";
        }
        return format.format(value);
    }
}
