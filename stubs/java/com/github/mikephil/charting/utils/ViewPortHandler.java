package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (library not served). The charts here keep their
 * drawing area themselves; one instance per chart is handed to value formatters, as the library does.
 */
public class ViewPortHandler {
}
