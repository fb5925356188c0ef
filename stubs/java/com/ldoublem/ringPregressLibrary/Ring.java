package com.ldoublem.ringPregressLibrary;

/**
 * Stand-in for ringPregressLibrary's Ring (not served): one ring of a RingProgress, its progress
 * (0..100), name, value text and the colours its arc runs from and to.
 */
public class Ring {
    private final int progress;
    private final String name;
    private final String value;
    private final int startColor;
    private final int endColor;

    public Ring(int progress, String name, String value, int startColor, int endColor) {
        this.progress = progress;
        this.name = name;
        this.value = value;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getProgress() {
        return progress;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
