/*
 * Formats pie chart values with digit grouping and exactly two decimals. It adds a "%" only when
 * the attached chart has percent values turned on. The chart reference, read on each label, is the
 * only state.
 */
package com.sp.baselibrary.chart.formatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * 饼图标签：按百分比显示时保留两位小数并加 "%"，否则只显示数值
 */
public class FloatPercentFormatter extends ValueFormatter {

    /**
     * Grouping and two fixed decimals: with the default locale's symbols in an English locale,
     * 1234.5 becomes "1,234.50" and 0 becomes "0.00".
     */
    private final DecimalFormat format = new DecimalFormat("###,###,##0.00");
    private PieChart pieChart;

    public FloatPercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        // Every caller of this method gets the "%" suffix, not just pie labels.
        return format.format(value) + "%";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // A null chart takes the plain branch, so 12.5 is shown as "12.50" with no percent sign.
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        }
        return format.format(value);
    }
}
