/*
 * Circular fill gauge. A circle of diameter min(width, height) is centred in the view, and two
 * sine-shaped water shapes are drawn inside it up to a level set by value/maxValue. A ring is then
 * stroked on top. The waves are static: each setter only calls invalidate, and the next onDraw
 * recomputes everything.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水波进度：水位为 value/maxValue，前后两层波浪(浅色/深色)
 */
public class WaveProgress extends View {

    private float maxValue = 100;
    private float value;
    private int lightWaveColor = Color.LTGRAY;
    private int darkWaveColor = Color.GRAY;
    private Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path wavePath = new Path();
    private Path clipPath = new Path();

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        // Draws a 2 dp ring. onDraw insets it by half this width so the whole stroke stays inside
        // the circle.
        circlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setWaveColor(int lightColor, int darkColor) {
        this.lightWaveColor = lightColor;
        this.darkWaveColor = darkColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        // Values above maxValue draw as full, and a maxValue of 0 or less draws as empty.
        float percent = maxValue > 0 ? Math.min(value / maxValue, 1f) : 0;
        // The level is measured up from the circle's bottom. Size 200, centre 100 and 25% give
        // 150.
        float waterLevel = cy + radius - size * percent;
        drawWave(canvas, cx - radius, size, waterLevel, 0, lightWaveColor);
        // The second wave is a quarter wavelength out of phase and is drawn over the first.
        drawWave(canvas, cx - radius, size, waterLevel, size / 4, darkWaveColor);
        canvas.restore();
        circlePaint.setColor(darkWaveColor);
        canvas.drawCircle(cx, cy, radius - circlePaint.getStrokeWidth() / 2, circlePaint);
    }

    private void drawWave(Canvas canvas, float left, float width, float waterLevel, float phase, int color) {
        // The amplitude is a twentieth of the width, so 10 px for 200 px. One full sine period
        // spans the width.
        float amplitude = width / 20;
        wavePath.reset();
        wavePath.moveTo(left, getHeight());
        // The curve is sampled every 2 px. The shape runs from the view's bottom up to the wave
        // and back down, and the circle clip trims it.
        for (float x = 0; x <= width; x += 2) {
            float y = waterLevel + amplitude * (float) Math.sin(2 * Math.PI * (x + phase) / width);
            wavePath.lineTo(left + x, y);
        }
        wavePath.lineTo(left + width, getHeight());
        wavePath.close();
        wavePaint.setColor(color);
        canvas.drawPath(wavePath, wavePaint);
    }
}
