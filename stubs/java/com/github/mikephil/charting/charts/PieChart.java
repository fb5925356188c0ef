/*
 * Draws one pie from the first data set. drawData recomputes the slice angles and radius on each
 * draw, and markerPosition and highlightAt reuse them, so taps and markers follow the last drawn
 * frame. A highlight's x is read as the slice index.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (library not served): one slice per entry, sized by its
 * share of the total (never below the minimum slice angle), with an optional hole and centre text,
 * values inside or outside the slices, and the selected slice moved outwards. A highlight's x is the
 * slice index.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues = false;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private CharSequence centerText;
    private int centerTextColor = Color.BLACK;
    private boolean drawSlicesUnderHole = false;
    private float minAngleForSlices = 0f;
    private float rotationAngle = 270f;
    private float radius;
    private float[] angles = new float[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true writes each value as its percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** In percent of the radius: the half-transparent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /** Same as setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    /** true lets the slices show through a half-transparent hole; false cuts the hole out. */
    public void setDrawSlicesUnderHole(boolean enabled) {
        this.drawSlicesUnderHole = enabled;
    }

    /** Smallest angle a slice is drawn with, in degrees. */
    public void setMinAngleForSlices(float minAngle) {
        this.minAngleForSlices = minAngle;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /** Whether the slice with this index is selected. */
    public boolean needsHighlight(int index) {
        if (highlighted == null) {
            return false;
        }
        for (Highlight high : highlighted) {
            if ((int) high.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Entry entryFor(Highlight high) {
        PieDataSet set = mData.getDataSet();
        int index = (int) high.getX();
        if (high.getDataSetIndex() != 0 || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(index);
    }

    @Override
    protected Highlight highlightNear(float x, int dataSetIndex) {
        Entry e = entryFor(new Highlight(x, 0f, dataSetIndex));
        return e == null ? null : new Highlight(x, e.getY(), dataSetIndex);
    }

    private float total() {
        float total = 0f;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    private void computeAngles() {
        PieDataSet set = mData.getDataSet();
        int n = set.getEntryCount();
        angles = new float[n];
        float total = total();
        if (n == 0 || total <= 0f) {
            return;
        }
        int small = 0;
        float bigTotal = 0f;
        for (int i = 0; i < n; i++) {
            float raw = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (raw < minAngleForSlices) {
                small++;
            } else {
                bigTotal += raw;
            }
        }
        boolean useMin = minAngleForSlices > 0 && small * minAngleForSlices < 360f && bigTotal > 0f;
        float rest = 360f - small * minAngleForSlices;
        for (int i = 0; i < n; i++) {
            float raw = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (!useMin) {
                angles[i] = raw;
            } else {
                angles[i] = raw < minAngleForSlices ? minAngleForSlices : raw / bigTotal * rest;
            }
        }
    }

    private float startAngle(int index) {
        float start = rotationAngle;
        for (int i = 0; i < index; i++) {
            start += angles[i] * phaseY;
        }
        return start;
    }

    private PointF onCircle(float cx, float cy, float r, float angle) {
        double rad = Math.toRadians(angle);
        return new PointF((float) (cx + r * Math.cos(rad)), (float) (cy + r * Math.sin(rad)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        computeAngles();
        float total = total();
        float cx = content.centerX(), cy = content.centerY();
        float shift = dp(set.getSelectionShift());
        radius = Math.min(content.width(), content.height()) / 2f - shift;
        boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        if (outside) {
            radius *= 0.65f;
        }
        if (radius <= 0 || total <= 0f) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            float start = startAngle(i), sweep = angles[i] * phaseY;
            float space = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
            float x = cx, y = cy;
            if (needsHighlight(i)) {
                PointF moved = onCircle(cx, cy, shift, start + sweep / 2f);
                x = moved.x;
                y = moved.y;
            }
            paint.setColor(set.getColor(i));
            RectF oval = new RectF(x - radius, y - radius, x + radius, y + radius);
            canvas.drawArc(oval, start + space / 2f, Math.max(0f, sweep - space), true, paint);
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            paint.setAlpha(105);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(drawSlicesUnderHole ? 105 : 255);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
            paint.setAlpha(255);
        }
        if (centerText != null) {
            TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            centerPaint.setColor(centerTextColor);
            centerPaint.setTextSize(dp(12f));
            int width = (int) (radius * (drawHole ? holeRadius / 100f : 1f) * 1.4f);
            if (width > 0) {
                StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
                int save = canvas.save();
                canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
        float insideR = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.7f;
        for (int i = 0; i < angles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float mid = startAngle(i) + angles[i] * phaseY / 2f;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
                String text = set.getValueFormatter().getPieLabel(value, e);
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                if (outside) {
                    PointF p1 = onCircle(cx, cy, radius * set.getValueLinePart1OffsetPercentage() / 100f, mid);
                    PointF p2 = onCircle(cx, cy, radius * (1f + set.getValueLinePart1Length()), mid);
                    boolean right = p2.x >= cx;
                    float p3x = p2.x + (right ? 1 : -1) * radius * set.getValueLinePart2Length();
                    paint.setColor(set.getValueLineColor());
                    paint.setStrokeWidth(dp(1f));
                    canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                    canvas.drawLine(p2.x, p2.y, p3x, p2.y, paint);
                    textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, p3x + (right ? dp(2f) : -dp(2f)), p2.y + textPaint.getTextSize() / 3, textPaint);
                } else {
                    PointF p = onCircle(cx, cy, insideR, mid);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, p.x, p.y, textPaint);
                }
            }
            if (drawEntryLabels && e.getLabel() != null) {
                PointF p = onCircle(cx, cy, insideR, mid);
                textPaint.setTextSize(dp(entryLabelTextSize));
                textPaint.setColor(entryLabelColor);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), p.x, p.y + textPaint.getTextSize(), textPaint);
            }
        }
    }

    @Override
    protected PointF markerPosition(Highlight high, Entry e) {
        int index = (int) high.getX();
        // This stub puts the marker on the outer rim at the slice's middle angle and ignores the
        // selection shift. The library's PieChart instead pulls the marker inward towards the
        // middle of the ring and follows a shifted slice.
        return onCircle(content.centerX(), content.centerY(), radius, startAngle(index) + angles[index] * phaseY / 2f);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float dx = x - content.centerX(), dy = y - content.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float sum = 0f;
        for (int i = 0; i < angles.length; i++) {
            sum += angles[i] * phaseY;
            if (relative < sum) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }
}
