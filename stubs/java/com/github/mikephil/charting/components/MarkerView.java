package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * Stand-in for MPAndroidChart's MarkerView (library not served): a layout drawn by the chart at the
 * selected value. Subclasses fill it in refreshContent and place it with getOffset.
 */
public class MarkerView extends RelativeLayout {

    private WeakReference<Chart> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart chart) {
        chartView = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return chartView == null ? null : chartView.get();
    }

    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /**
     * Called before each draw with the selected value; re-measures the layout for its new content.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
