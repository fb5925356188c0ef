package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (library not served): one value (y) at a position (x).
 */
public class Entry {
    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
