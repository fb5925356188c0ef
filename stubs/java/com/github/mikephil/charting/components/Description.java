package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (library not served). The callers only switch it off;
 * it carries no text here, so the charts draw nothing for it.
 */
public class Description extends ComponentBase {
}
