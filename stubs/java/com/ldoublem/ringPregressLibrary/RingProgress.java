package com.ldoublem.ringPregressLibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ringPregressLibrary's RingProgress (not served): concentric rings, the first outermost,
 * each an arc from 12 o'clock over its progress share of the circle, optionally on a background track,
 * with its name and value written left of its start; setData grows the arcs over the given time.
 */
public class RingProgress extends View {
    private final List<Ring> rings = new ArrayList<>();
    private boolean drawBg = false;
    private int bgColor;
    private float phase = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingProgress(Context context) {
        this(context, null);
    }

    public RingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /** Draws a full track of the given colour under each ring. */
    public void setDrawBg(boolean drawBg, int bgColor) {
        this.drawBg = drawBg;
        this.bgColor = bgColor;
        invalidate();
    }

    public void setData(List<Ring> rings, int animTime) {
        this.rings.clear();
        this.rings.addAll(rings);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phase = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rings.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Rings and the gaps between them share the radius; the centre third stays empty.
        float stroke = size / 2f / (rings.size() * 1.5f + 1.5f);
        paint.setStrokeWidth(stroke);
        for (int i = 0; i < rings.size(); i++) {
            Ring ring = rings.get(i);
            float r = size / 2f - stroke / 2f - i * stroke * 1.5f;
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            paint.setShader(null);
            if (drawBg) {
                paint.setColor(bgColor);
                canvas.drawArc(oval, 0f, 360f, false, paint);
            }
            float sweep = Math.max(0, Math.min(100, ring.getProgress())) * 3.6f * phase;
            if (sweep > 0f) {
                SweepGradient gradient = new SweepGradient(cx, cy, ring.getStartColor(), ring.getEndColor());
                paint.setShader(gradient);
                canvas.save();
                canvas.rotate(-90f, cx, cy);
                canvas.drawArc(oval, 0f, sweep, false, paint);
                canvas.restore();
                paint.setShader(null);
            }
            String label = (ring.getName() + " " + ring.getValue()).trim();
            if (!label.isEmpty()) {
                textPaint.setTextSize(stroke * 0.8f);
                textPaint.setColor(ring.getStartColor());
                canvas.drawText(label, cx - stroke, cy - r + stroke * 0.3f, textPaint);
            }
        }
    }
}
