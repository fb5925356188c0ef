package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (library not served): a data set drawn by the line chart.
 */
public interface ILineDataSet extends IDataSet<Entry> {
}
