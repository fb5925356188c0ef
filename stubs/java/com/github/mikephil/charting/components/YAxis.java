package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (library not served): the value axis (left or right).
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private boolean drawZeroLine = false;
    private float spaceBottom = 10f;

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /**
     * Room left below the lowest value, in percent of the range (used when the data goes below 0).
     */
    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }
}
