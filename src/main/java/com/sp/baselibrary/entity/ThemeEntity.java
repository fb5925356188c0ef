/*
 * Serializable holder for a theme's title bar color and a list of report colors, all kept as int
 * values.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThemeEntity implements Serializable {
    private int titleBarColor;
    /**
     * Starts as an empty list, so getReportColors returns non-null until a setter passes null.
     */
    private List<Integer> reportColors = new ArrayList<>();

    public List<Integer> getReportColors() {
        return reportColors;
    }

    public void setReportColors(List<Integer> reportColors) {
        this.reportColors = reportColors;
    }

    public int getTitleBarColor() {
        return titleBarColor;
    }

    public void setTitleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
    }
}
