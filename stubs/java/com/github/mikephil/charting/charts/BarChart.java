/*
 * Fills the base chart's drawSeries hook with one rectangle per entry, with the height scaled by
 * phaseY for the y animation. It widens the x range through xPadding so the outer bars fit.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's BarChart (library not served): draws each entry as a bar from 0 to
 * its value, with an optional grey shadow column and the value written above (or inside) the bar.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private boolean fitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /**
     * true fits the x range to the bars exactly (half a bar of room at each end) instead of half a unit.
     */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    @Override
    protected float xPadding() {
        // With fitBars off, MPAndroidChart's BarChart adds no room at the ends, so the outer bars
        // are cut in half at the edges. This stub still adds half an x unit at each end.
        return fitBars ? mData.getBarWidth() / 2f : 0.5f;
    }

    private RectF barRect(float x, float y) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(yMin, Math.min(0f, yMin + yRange));
        PointF a = toPixel(x - half, base), b = toPixel(x + half, y);
        return new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barRect(e.getX(), yMin + yRange), paint);
                }
                RectF rect = barRect(e.getX(), e.getY() * phaseY);
                paint.setColor(set.getColor(i));
                canvas.drawRect(rect, paint);
                if (isHighlighted(e.getX(), s)) {
                    paint.setColor(set.getHighLightColor());
                    paint.setAlpha(120);
                    canvas.drawRect(rect, paint);
                    paint.setAlpha(255);
                }
                if (set.isDrawValuesEnabled()) {
                    boolean positive = e.getY() >= 0;
                    PointF top = isHorizontal()
                            ? new PointF(positive ? rect.right : rect.left, rect.centerY())
                            : new PointF(rect.centerX(), positive ? rect.top : rect.bottom);
                    if (!drawValueAboveBar) {
                        float inset = dp(set.getValueTextSize()) + dp(4f);
                        if (isHorizontal()) {
                            top.x -= inset * 2;
                        } else {
                            top.y += inset;
                        }
                    }
                    drawValue(canvas, set, s, e, top);
                }
            }
        }
    }

    private boolean isHighlighted(float x, int dataSetIndex) {
        if (highlighted == null) {
            return false;
        }
        for (Highlight high : highlighted) {
            if (high.getX() == x && high.getDataSetIndex() == dataSetIndex) {
                return true;
            }
        }
        return false;
    }
}
