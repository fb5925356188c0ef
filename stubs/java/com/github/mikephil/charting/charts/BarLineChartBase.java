/*
 * Each drawData call recomputes xLow, xRange, yMin and yRange from the data, the axis limits and
 * the stored zoomX and panX, then shrinks content to leave room for labels before drawing
 * anything. Grid lines come first, then the zero line, the subclass's drawSeries and the limit
 * lines, the last three clipped to content; the axis labels go on top, unclipped. toPixel and
 * highlightAt read the ranges of the last draw, so they match the chart only after it has been
 * drawn once.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (library not served): a chart on x/y axes. It works
 * out the value range (or takes the one fixed on the axes), draws grid, labels, limit lines and the
 * zero line, and zooms/pans along x (zoom(), pinch, double tap, drag when zoomed in). Subclasses draw
 * the series with {@link #toPixel}.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean doubleTapToZoom = true;
    private boolean scaleXEnabled = true;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    /** x zoom factor (1 = whole range) and how far the visible window starts past the range start. */
    private float zoomX = 1f;
    private float panX = 0f;
    private float fullXRange;
    protected float xLow, xRange, yMin, yRange;
    private float lastTouchX, lastTouchY;
    private boolean dragged;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleXEnabled) {
                    zoom(detector.getScaleFactor(), 1f, detector.getFocusX(), detector.getFocusY());
                    dragged = true;
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapToZoom && scaleXEnabled) {
                    zoom(1.4f, 1f, e.getX(), e.getY());
                    dragged = true;
                }
                return true;
            }
        });
        axisLeft.setTextColor(Color.BLACK);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * true would scale both axes together with two fingers; this stand-in zooms along x only, so the
     * pinch acts the same either way.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /** This stand-in never zooms along y, so there is nothing to switch. */
    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /**
     * Multiplies the x zoom by scaleX (never below the whole range) around the pixel x; scaleY is
     * ignored, this stand-in zooms along x only.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float oldRange = xRange;
        float newZoom = Math.max(1f, zoomX * scaleX);
        if (oldRange > 0 && content.width() > 0) {
            float focusValue = toValueX(x, y);
            float share = (focusValue - xLow) / oldRange;
            float newRange = fullXRange / newZoom;
            panX += (oldRange - newRange) * share;
        }
        zoomX = newZoom;
        invalidate();
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** Extra room before the first and after the last x value (bars need half a bar). */
    protected float xPadding() {
        return 0f;
    }

    /** Draws the data sets; the canvas is clipped to the data area. */
    protected abstract void drawSeries(Canvas canvas);

    /** Pixel position of the value (x, y). */
    protected PointF toPixel(float x, float y) {
        float w = content.width(), h = content.height();
        if (isHorizontal()) {
            return new PointF(content.left + (y - yMin) / yRange * w, content.bottom - (x - xLow) / xRange * h);
        }
        return new PointF(content.left + (x - xLow) / xRange * w, content.bottom - (y - yMin) / yRange * h);
    }

    private float toValueX(float px, float py) {
        if (isHorizontal()) {
            return xLow + (content.bottom - py) / content.height() * xRange;
        }
        return xLow + (px - content.left) / content.width() * xRange;
    }

    /**
     * Only this one axis gets labels, grid lines and limit lines here. MPAndroidChart lays out and
     * draws the left and right axes each on its own.
     */
    private YAxis valueAxis() {
        return axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
    }

    private void computeRanges() {
        float pad = xPadding();
        float min = xAxis.isAxisMinimumCustom() ? xAxis.getAxisMinimum() : mData.getXMin() - pad;
        float max = xAxis.isAxisMaximumCustom() ? xAxis.getAxisMaximum() : mData.getXMax() + pad;
        if (max <= min) {
            max = min + 1f;
        }
        fullXRange = max - min;
        xRange = fullXRange / zoomX;
        panX = Math.max(0f, Math.min(panX, fullXRange - xRange));
        xLow = min + panX;

        YAxis axis = valueAxis();
        float dataMin = mData.getYMin(), dataMax = mData.getYMax();
        float span = Math.max(dataMax - Math.min(dataMin, 0f), 1f);
        // MPAndroidChart pads the data range at both ends by the axis's spaceBottom and spaceTop
        // percentages (10 by default) and does not pull the minimum to 0. Here a non-negative
        // minimum becomes 0, the top always gets a fixed 10% of the span, and spaceBottom counts
        // only for negative data.
        float low = axis.isAxisMinimumCustom() ? axis.getAxisMinimum()
                : (dataMin >= 0 ? 0f : dataMin - span * axis.getSpaceBottom() / 100f);
        float high = axis.isAxisMaximumCustom() ? axis.getAxisMaximum() : dataMax + span * 0.1f;
        if (high <= low) {
            high = low + 1f;
        }
        yMin = low;
        yRange = high - low;
    }

    /**
     * Label values for an axis over [min, min + range]. With centred labels each is drawn half an
     * interval further on (see {@link #labelShift}), but still written as its own value.
     */
    private List<Float> labelValues(AxisBase axis, float min, float range) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                values.add(min + i * range / (count - 1));
            }
            return values;
        }
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double interval = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
        if (axis.getGranularity() > 0) {
            interval = Math.max(interval, axis.getGranularity());
        }
        double first = Math.ceil(min / interval) * interval;
        double shift = axis.isCenterAxisLabelsEnabled() ? interval / 2 : 0;
        for (double v = first; v + shift <= min + range + 1e-4 && values.size() < 100; v += interval) {
            values.add((float) v);
        }
        return values;
    }

    /** How far past its value a label is drawn: half the step between labels when centred. */
    private float labelShift(AxisBase axis, List<Float> values) {
        if (!axis.isCenterAxisLabelsEnabled() || axis.isForceLabelsEnabled()) {
            return 0f;
        }
        float step = values.size() >= 2 ? values.get(1) - values.get(0) : Math.max(axis.getGranularity(), 1f);
        return step / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeRanges();
        YAxis axis = valueAxis();
        textPaint.setTextSize(dp(10f));
        float textHeight = textPaint.getTextSize();
        float gap = dp(4f);
        List<Float> yValues = labelValues(axis, yMin, yRange);
        List<Float> xValues = labelValues(xAxis, xLow, xRange);
        float yLabelWidth = 0f;
        for (float v : yValues) {
            yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        float xLabelWidth = 0f;
        for (float v : xValues) {
            xLabelWidth = Math.max(xLabelWidth, textPaint.measureText(xAxis.getValueFormatter().getFormattedValue(v, xAxis)));
        }
        boolean xInside = xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        boolean xTop = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float xLabelExtent = (float) (Math.abs(Math.sin(angle)) * xLabelWidth + Math.abs(Math.cos(angle)) * textHeight);
        // Room for the labels outside the data area.
        if (isHorizontal()) {
            if (xAxis.isEnabled() && !xInside) {
                content.left += xLabelWidth + gap;
            }
            if (axis.isEnabled()) {
                content.bottom -= textHeight + gap;
            }
        } else {
            if (axisLeft.isEnabled()) {
                content.left += yLabelWidth + gap;
            }
            if (axisRight.isEnabled()) {
                content.right -= yLabelWidth + gap;
            }
            if (xAxis.isEnabled() && !xInside) {
                if (xTop) {
                    content.top += xLabelExtent + gap;
                } else {
                    content.bottom -= xLabelExtent + gap;
                }
            }
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxisParts(canvas, true, axis, yValues, xValues, gap, textHeight, xInside, xTop);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1f));
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            if (isHorizontal()) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            } else {
                float y = xTop ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (axis.isEnabled() && axis.isDrawAxisLineEnabled()) {
            if (isHorizontal()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            } else {
                float x = axis == axisLeft ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        int save = canvas.save();
        canvas.clipRect(content);
        if (axis.isDrawZeroLineEnabled() && yMin <= 0 && yMin + yRange >= 0) {
            paint.setColor(Color.GRAY);
            PointF zeroStart = toPixel(xLow, 0f), zeroEnd = toPixel(xLow + xRange, 0f);
            canvas.drawLine(zeroStart.x, zeroStart.y, zeroEnd.x, zeroEnd.y, paint);
        }
        drawSeries(canvas);
        for (LimitLine line : axis.getLimitLines()) {
            PointF start = toPixel(xLow, line.getLimit()), end = toPixel(xLow + xRange, line.getLimit());
            float[] dash = line.getDash();
            paint.setColor(line.getLineColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
            canvas.drawLine(start.x, start.y, end.x, end.y, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            textPaint.setColor(line.getLineColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(line.getLabel() == null ? "" : line.getLabel(), end.x - gap, end.y - gap, textPaint);
        }
        canvas.restoreToCount(save);
        drawAxisParts(canvas, false, axis, yValues, xValues, gap, textHeight, xInside, xTop);
    }

    /**
     * Grid lines (grid true, drawn under the data) or labels (grid false, drawn over it) of both axes.
     */
    private void drawAxisParts(Canvas canvas, boolean grid, YAxis axis, List<Float> yValues, List<Float> xValues,
                               float gap, float textHeight, boolean xInside, boolean xTop) {
        paint.setStrokeWidth(dp(0.5f));
        textPaint.setTextSize(textHeight);
        if (axis.isEnabled()) {
            textPaint.setColor(axis.getTextColor());
            float yShift = labelShift(axis, yValues);
            for (float v : yValues) {
                PointF p = toPixel(xLow, v + yShift);
                String text = axis.getValueFormatter().getFormattedValue(v, axis);
                paint.setColor(Color.LTGRAY);
                if (isHorizontal()) {
                    if (grid && axis.isDrawGridLinesEnabled()) {
                        canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
                    }
                    if (!grid) {
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(text, p.x, content.bottom + gap + textHeight, textPaint);
                    }
                } else {
                    if (grid && axis.isDrawGridLinesEnabled()) {
                        canvas.drawLine(content.left, p.y, content.right, p.y, paint);
                    }
                    if (!grid) {
                        boolean left = axis == axisLeft;
                        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                        canvas.drawText(text, left ? content.left - gap : content.right + gap, p.y + textHeight / 3, textPaint);
                    }
                }
            }
        }
        if (xAxis.isEnabled()) {
            textPaint.setColor(xAxis.getTextColor());
            float xShift = labelShift(xAxis, xValues);
            for (float v : xValues) {
                PointF p = toPixel(v + xShift, yMin);
                String text = xAxis.getValueFormatter().getFormattedValue(v, xAxis);
                paint.setColor(Color.LTGRAY);
                if (isHorizontal()) {
                    if (grid && xAxis.isDrawGridLinesEnabled()) {
                        canvas.drawLine(content.left, p.y, content.right, p.y, paint);
                    }
                    if (!grid) {
                        textPaint.setTextAlign(xInside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        canvas.drawText(text, xInside ? content.left + gap : content.left - gap, p.y + textHeight / 3, textPaint);
                    }
                    continue;
                }
                if (grid && xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
                }
                if (grid) {
                    continue;
                }
                float width = textPaint.measureText(text);
                float x = p.x;
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(content.left + width / 2, Math.min(content.right - width / 2, x));
                }
                float y = xInside ? content.top + gap + textHeight
                        : xTop ? content.top - gap : content.bottom + gap + textHeight;
                textPaint.setTextAlign(Paint.Align.CENTER);
                int save = canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, y - textHeight / 3);
                canvas.drawText(text, x, y, textPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    /** Index up to which entries are drawn while the x animation runs. */
    protected int visibleCount(IDataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * phaseX);
    }

    /** Draws the value text of an entry just above (pixel) point p. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, PointF p) {
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        String text = set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler);
        if (isHorizontal()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(text, p.x + dp(3f), p.y + textPaint.getTextSize() / 3, textPaint);
        } else {
            canvas.drawText(text, p.x, p.y - dp(3f), textPaint);
        }
    }

    @Override
    protected PointF markerPosition(Highlight high, Entry e) {
        return toPixel(e.getX(), e.getY() * phaseY);
    }

    @Override
    protected Highlight highlightAt(float px, float py) {
        if (!content.contains(px, py)) {
            return null;
        }
        Highlight best = null;
        float bestAlong = Float.MAX_VALUE, bestAcross = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = toPixel(e.getX(), e.getY());
                float along = isHorizontal() ? Math.abs(p.y - py) : Math.abs(p.x - px);
                float across = isHorizontal() ? Math.abs(p.x - px) : Math.abs(p.y - py);
                if (along < bestAlong - 0.5f || (Math.abs(along - bestAlong) <= 0.5f && across < bestAcross)) {
                    bestAlong = along;
                    bestAcross = across;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        // MPAndroidChart accepts a touch up to its maximum highlight distance, 500 dp by default.
        // This stub drops any touch more than 40 dp from the nearest entry along x.
        return bestAlong <= dp(40f) ? best : null;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomX > 1f && event.getPointerCount() == 1) {
                    float along = isHorizontal() ? lastTouchY - event.getY() : event.getX() - lastTouchX;
                    float extent = isHorizontal() ? content.height() : content.width();
                    if (dragged || Math.abs(along) > dp(8f)) {
                        dragged = true;
                        panX -= along / extent * xRange;
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        getParent().requestDisallowInterceptTouchEvent(true);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
