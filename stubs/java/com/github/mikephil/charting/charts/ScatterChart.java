/*
 * This stub draws every point as a fixed 8dp square, whatever shape or size the set asks for. The
 * library's ScatterChart draws each set's chosen scatter shape at its configured size.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * Stand-in for MPAndroidChart's ScatterChart (library not served): each entry is a small square.
 */
public class ScatterChart extends BarLineChartBase<ScatterData> {

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float half = dp(4f);
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IScatterDataSet set = mData.getDataSetByIndex(s);
            int count = visibleCount(set);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = toPixel(e.getX(), e.getY() * phaseY);
                paint.setColor(set.getColor(i));
                canvas.drawRect(p.x - half, p.y - half, p.x + half, p.y + half, paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, s, e, new PointF(p.x, p.y - half));
                }
            }
        }
        if (highlighted != null) {
            for (Highlight high : highlighted) {
                IScatterDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
                if (set == null) {
                    continue;
                }
                PointF p = toPixel(high.getX(), high.getY() * phaseY);
                paint.setColor(set.getHighLightColor());
                canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
                canvas.drawLine(content.left, p.y, content.right, p.y, paint);
            }
        }
    }
}
