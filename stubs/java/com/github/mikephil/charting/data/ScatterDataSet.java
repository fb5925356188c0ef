package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's ScatterDataSet (library not served): one series of points, drawn as
 * squares.
 */
public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }
}
