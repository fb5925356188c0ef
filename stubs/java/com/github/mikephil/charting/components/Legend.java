package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (library not served): where the colour/label list is drawn.
 */
public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, RIGHT
    }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private boolean drawInside = false;
    private boolean wordWrap = false;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    /**
     * true draws the legend over the chart area instead of taking room beside it.
     */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    /**
     * true lets the entries wrap onto further rows; false keeps them on one row.
     */
    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrap = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }
}
