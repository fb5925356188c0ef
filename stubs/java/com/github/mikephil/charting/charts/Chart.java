/*
 * Holds the chart data and lays out a content area from padding, extra offsets and the legend;
 * each draw paints the legend, then the subclass's data, then a marker at each selected value.
 * Taps and the highlight methods set the selection and report it to the listener, while animateX
 * and animateY move phaseX and phaseY from 0 to 1, redrawing on every step.
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's Chart (library not served): a View that holds its data and draws it
 * simply (the subclasses draw bars, lines, points or slices), with a legend, a tap-to-select
 * highlight reported to the OnChartValueSelectedListener, an optional marker at the selected value,
 * and grow-in animations.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private String noDataText = "No chart data available";
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    private MarkerView marker;
    protected boolean touchEnabled = true;
    /** Animation progress 0..1: share of the points shown (x) and of each value's height (y). */
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    /** Area left for the data after padding, extra offsets and the legend. */
    protected final RectF content = new RectF();
    private float extraLeft, extraTop, extraRight, extraBottom;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** In dp, added around the data area. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /**
     * Sets the selection without telling the listener; null clears it.
     */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /**
     * Selects the value closest to x in the given data set (for a pie: the slice with that index) and
     * tells the listener.
     */
    public void highlightValue(float x, int dataSetIndex) {
        Highlight high = null;
        if (mData != null && dataSetIndex >= 0 && dataSetIndex < mData.getDataSetCount()) {
            high = highlightNear(x, dataSetIndex);
        }
        highlightValue(high, true);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : entryFor(high);
        highlighted = e == null ? null : new Highlight[]{high};
        if (callListener && selectionListener != null) {
            if (e == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /**
     * The entry a highlight points at: the one with that x in that data set.
     */
    protected Entry entryFor(Highlight high) {
        // Only an entry whose x equals the highlight's x exactly is found, and the first such
        // entry wins; MPAndroidChart instead looks up the entry closest to that x and uses y to
        // choose among entries sharing it.
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == high.getX()) {
                return e;
            }
        }
        return null;
    }

    /**
     * A highlight of the entry of the data set whose x is closest to x, or null for an empty set.
     */
    protected Highlight highlightNear(float x, int dataSetIndex) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(dataSetIndex);
        Entry closest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (closest == null || Math.abs(e.getX() - x) < Math.abs(closest.getX() - x)) {
                closest = e;
            }
        }
        return closest == null ? null : new Highlight(closest.getX(), closest.getY(), dataSetIndex);
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, 0, null);
    }

    public void animateY(int durationMillis) {
        animate(0, durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(0, durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, durationMillisY, null);
    }

    private void animate(int durationX, int durationY, TimeInterpolator easing) {
        if (durationX > 0) {
            phaseX = 0f;
            startPhase(durationX, easing, true);
        }
        if (durationY > 0) {
            phaseY = 0f;
            startPhase(durationY, easing, false);
        }
    }

    private void startPhase(int duration, TimeInterpolator easing, final boolean isX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isX) {
                    phaseX = (Float) animation.getAnimatedValue();
                } else {
                    phaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // No description is ever drawn in this stub, whereas MPAndroidChart paints an enabled
        // description in the chart's corner.
        content.set(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        drawLegend(canvas);
        drawData(canvas);
        if (marker != null && highlighted != null) {
            for (Highlight high : highlighted) {
                Entry e = entryFor(high);
                PointF pos = e == null ? null : markerPosition(high, e);
                if (pos != null) {
                    marker.refreshContent(e, high);
                    marker.draw(canvas, pos.x, pos.y);
                }
            }
        }
    }

    /** Draws the data (and axes) inside {@link #content}, with the current highlights. */
    protected abstract void drawData(Canvas canvas);

    /** Pixel position of a selected value, where the marker is drawn. */
    protected abstract PointF markerPosition(Highlight high, Entry e);

    /** The highlight under a tap, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** Legend rows: one label per series (a pie: per slice) with its colour. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        textPaint.setTextSize(dp(10f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8f), gap = dp(6f), rowHeight = dp(14f);
        // Only the enabled, word-wrap, alignment, draw-inside and text-colour settings are read;
        // every entry gets a fixed square box, and the legend's orientation, form, text size and
        // offsets are ignored, unlike in MPAndroidChart.
        float maxWidth = content.width();
        // Splits the entries into rows that fit the width (one row when word wrap is off).
        List<List<Integer>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float rowWidth = 0f;
        for (int i = 0; i < labels.size(); i++) {
            float w = box + gap / 2 + textPaint.measureText(labels.get(i)) + gap;
            if (legend.isWordWrapEnabled() && !row.isEmpty() && rowWidth + w > maxWidth) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            row.add(i);
            rowWidth += w;
        }
        rows.add(row);
        rowWidths.add(rowWidth);
        float height = rows.size() * rowHeight;
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? content.top : content.bottom - height;
        for (int r = 0; r < rows.size(); r++) {
            float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                    ? content.right - rowWidths.get(r) : content.left;
            float baseline = y + r * rowHeight + rowHeight * 0.75f;
            for (int i : rows.get(r)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors.get(i));
                canvas.drawRect(x, baseline - box, x + box, baseline, paint);
                x += box + gap / 2;
                textPaint.setColor(legend.getTextColor());
                canvas.drawText(labels.get(i), x, baseline, textPaint);
                x += textPaint.measureText(labels.get(i)) + gap;
            }
        }
        if (!legend.isDrawInsideEnabled()) {
            if (top) {
                content.top += height + dp(4f);
            } else {
                content.bottom -= height + dp(4f);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight high = highlightAt(event.getX(), event.getY());
            // Tapping the selected value again clears the selection.
            if (high != null && highlighted != null && highlighted[0].getX() == high.getX()
                    && highlighted[0].getDataSetIndex() == high.getDataSetIndex()) {
                high = null;
            }
            highlightValue(high, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
