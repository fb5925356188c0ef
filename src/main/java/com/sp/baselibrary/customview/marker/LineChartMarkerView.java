/*
 * Paints the chart marker for a highlighted line-chart point: the entry's y value with thousands
 * grouping, in a rounded box joined to the point by a triangular pointer. refreshContent sets the
 * text and lets the base class measure it. draw then places the box above the point, or below it
 * when there is too little room above. Near a chart edge it slides the box sideways so the box
 * stays inside the chart. All translations happen inside one saved canvas state.
 */
package com.sp.baselibrary.customview.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sp.baselibrary.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 定制标记
 */
public class LineChartMarkerView extends MarkerView {

    private final int DEFAULT_INDICATOR_COLOR = -12700363;
    /**
     * Field initializers run after the MarkerView constructor, so getResources is already usable
     * in dp2px.
     */
    private final int ARROW_HEIGHT = dp2px(10);// 箭头的高
    private final int ARROW_WIDTH = dp2px(15);// 箭头的宽
    private final float ARROW_OFFSET = dp2px(2);// 箭头x轴方向偏移量
    private final float BG_CORNER = dp2px(2);//背景四角弧度

    private TextView tvDate; // 日期
    private TextView tvValue0;
    private TextView tvValue1;
    private int bitmapWidth;
    private int bitmapHeight;

    DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public LineChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

    }

    public LineChartMarkerView(Context context) {
        super(context, R.layout.item_marker);
        tvValue1 = findViewById(R.id.tv_value);

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float y = e.getY();
        // E.g. 12345.678 shows as 12,345.678 in an English default locale.
        tvValue1.setText(big(y));
        // The base call measures and lays out the marker, so draw sees the width and height of the
        // new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chartView = getChartView();
        // The edge checks below need the chart width, so without a chart the base drawing is used.
        if (chartView == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        // 指示符画笔
        Paint digitBgPaint = new Paint();
        digitBgPaint.setStyle(Paint.Style.FILL);
        digitBgPaint.setAntiAlias(true);
        digitBgPaint.setColor(DEFAULT_INDICATOR_COLOR);

        Paint indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(DEFAULT_INDICATOR_COLOR);

        final float width = getWidth();
        final float height = getHeight();

        // restoreToCount at the end undoes every translate made below.
        int saveId = canvas.save();
        canvas.translate(posX, posY);

        Path path = new Path();
        // There is not enough room above the point, so the box goes below it. E.g. with a height
        // of 60 px, a 30 px arrow and bitmapHeight 0, any posY under 90 takes this branch.
        if (posY < height + ARROW_HEIGHT + bitmapHeight / 2f) {// WARN 此处控制marker的上下显示
            // The origin becomes the bottom of a box that starts one arrow height below the point,
            // so a tip at -(height + ARROW_HEIGHT) lands on the point.
            canvas.translate(0, height + ARROW_HEIGHT + bitmapHeight / 2f);
            if (posX > chartView.getWidth() - width / 2f) {// 顶部右侧
                // Shifts left so the box's right edge meets the chart's. E.g. chart width 1000,
                // width 200 and posX 950 give a shift of -50 and a box from 800 to 1000.
                canvas.translate(-(width / 2f - (chartView.getWidth() - posX)), 0);
                path.moveTo(width / 2f - (chartView.getWidth() - posX) - ARROW_OFFSET, -(height + ARROW_HEIGHT + ARROW_OFFSET));
                path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                // FILL closes the open triangle, so this trailing moveTo adds no edge.
                path.moveTo(width / 2f - (chartView.getWidth() - posX) - ARROW_OFFSET, -(height + ARROW_HEIGHT + ARROW_OFFSET));
            } else if (posX > width / 2f){// 顶部居中
                path.moveTo(0, -(height + ARROW_HEIGHT));
                path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.lineTo(0, -(height + ARROW_HEIGHT));
            } else {// 顶部左侧
                // Shifts right so the box's left edge sits at x 0. E.g. width 200 and posX 40 give
                // a shift of 60.
                canvas.translate(width / 2f - posX, 0);
                path.moveTo(-(width / 2f - posX) - ARROW_OFFSET, -(height + ARROW_HEIGHT + ARROW_OFFSET));
                path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.moveTo(-(width / 2f - posX) - ARROW_OFFSET, -(height + ARROW_HEIGHT + ARROW_OFFSET));
            }

            RectF rectF = new RectF(-width / 2f, -height, width / 2f, 0);

            canvas.drawPath(path, indicatorPaint);
            // Drawn after the pointer. The pointer's base lies BG_CORNER inside the box, so the
            // box covers the seam.
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, digitBgPaint);
            // The origin moves to the box's top-left, where draw(canvas) paints the inflated
            // views.
            canvas.translate(-width / 2f, -height);
        } else {
            // The origin becomes the top of a box that ends one arrow height above the point.
            canvas.translate(0, -height - ARROW_HEIGHT - bitmapHeight / 2f);
            if (posX < width / 2f) { // 底部左侧
                canvas.translate(width / 2f - posX, 0);
                path.moveTo(-(width / 2f - posX) + ARROW_OFFSET, (height + ARROW_HEIGHT + ARROW_OFFSET));
                path.lineTo(ARROW_WIDTH / 2f, (height - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, (height - BG_CORNER));
                path.moveTo(-(width / 2f - posX) + ARROW_OFFSET, (height + ARROW_HEIGHT + ARROW_OFFSET));
            } else if (posX > chartView.getWidth() - width / 2f) { // 底部右侧
                canvas.translate(-(width / 2f - (chartView.getWidth() - posX)), 0);
                path.moveTo(width / 2f - (chartView.getWidth() - posX) + ARROW_OFFSET, (height + ARROW_HEIGHT + ARROW_OFFSET));
                path.lineTo(ARROW_WIDTH / 2f, (height - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, (height - BG_CORNER));
                path.moveTo(width / 2f - (chartView.getWidth() - posX) + ARROW_OFFSET, (height + ARROW_HEIGHT + ARROW_OFFSET));
            } else { // 底部居中
                path.moveTo(0, (height + ARROW_HEIGHT));
                path.lineTo(ARROW_WIDTH / 2f, (height - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, (height - BG_CORNER));
                path.moveTo(0, (height + ARROW_HEIGHT));
            }

            RectF rectF = new RectF(-width / 2f, 0, width / 2f, height);

            canvas.drawPath(path, indicatorPaint);
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, digitBgPaint);
            canvas.translate(-width / 2f, 0);
        }
        this.draw(canvas);

        canvas.restoreToCount(saveId);

    }

    private int dp2px(int value) {
        // E.g. 10 dp at density 2.0 gives 20 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, this.getResources().getDisplayMetrics());
    }

    /**
     * 将数值转为千分位显示
     */
    private String big(Float value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(true);
        return format.format(value);
    }
}
