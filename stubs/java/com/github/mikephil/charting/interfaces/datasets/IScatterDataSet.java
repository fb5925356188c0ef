package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's IScatterDataSet (library not served): a data set drawn by the scatter chart.
 */
public interface IScatterDataSet extends IDataSet<Entry> {
}
