/*
 * Draws each set as a path through its visible entries, filled beneath when enabled, then circles
 * and values at the points, then crosshairs at the highlights.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart (library not served): joins the entries of each set with
 * straight lines or smooth curves, optionally fills below, and marks each point with a circle.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(s);
            int count = visibleCount(set);
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            PointF first = null, prev = null;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = toPixel(e.getX(), e.getY() * phaseY);
                if (prev == null) {
                    first = p;
                    line.moveTo(p.x, p.y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (prev.x + p.x) / 2f;
                    line.cubicTo(midX, prev.y, midX, p.y, p.x, p.y);
                } else {
                    // CUBIC_BEZIER and STEPPED sets get straight segments here, while
                    // MPAndroidChart curves or steps them.
                    line.lineTo(p.x, p.y);
                }
                prev = p;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                float baseY = toPixel(xLow, Math.max(yMin, Math.min(0f, yMin + yRange))).y;
                fill.lineTo(prev.x, baseY);
                fill.lineTo(first.x, baseY);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = toPixel(e.getX(), e.getY() * phaseY);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(p.x, p.y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(p.x, p.y, dp(set.getCircleRadius()) / 2f, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, s, e, new PointF(p.x, p.y - dp(set.getCircleRadius())));
                }
            }
        }
        if (highlighted != null) {
            // Both crosshair lines are always drawn at 1dp, ignoring the set's highlight line
            // width and indicator flags, which MPAndroidChart honours.
            paint.setStrokeWidth(dp(1f));
            for (Highlight high : highlighted) {
                ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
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
