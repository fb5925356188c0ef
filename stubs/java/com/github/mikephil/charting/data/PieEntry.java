package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry (library not served): one slice, its value is the entry's y.
 */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
