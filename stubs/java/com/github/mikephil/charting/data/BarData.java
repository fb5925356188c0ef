package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData (library not served): bar width (in x units) and grouping of
 * several series side by side.
 */
public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Moves the bars so that entry i of every set stands side by side in group i, the groups starting
     * at fromX. One group is groupSpace + sets * (barWidth + barSpace) wide.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        if (setCount <= 1) {
            return;
        }
        int maxEntries = 0;
        for (IBarDataSet set : mDataSets) {
            maxEntries = Math.max(maxEntries, set.getEntryCount());
        }
        float groupWidth = groupSpace + setCount * (barWidth + barSpace);
        for (int i = 0; i < maxEntries; i++) {
            float groupStart = fromX + i * groupWidth;
            float x = groupStart + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f + barWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x);
                }
                x += barWidth / 2f + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
