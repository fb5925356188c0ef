/*
 * Chart marker that, on each highlight, writes the entry's y value into tvContent and places
 * itself centred above the point.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sp.baselibrary.R;

import java.text.DecimalFormat;

/**
 * 图表点击标记：在选中柱/点上方显示其数值(布局中的 tvContent)
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    /**
     * Uses thousands grouping and at most two decimals, so 1234.5 shows as "1,234.5" and 3.0 as
     * "3".
     */
    private DecimalFormat df = new DecimalFormat("#,##0.##");

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, which measures and lays out the marker, so
        // the marker's size fits the new value.
        tvContent.setText(df.format(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moving half the width left and the full height up puts the marker's bottom centre on the
        // highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
