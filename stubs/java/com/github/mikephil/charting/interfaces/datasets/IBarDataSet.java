package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's IBarDataSet (library not served): a data set drawn by the bar chart.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
