package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The liveness screen's face frame: a circle (where the face must be) in a shade over the camera's preview, the
 * prompts above it and, while actions are asked, the share of them done as an arc around it.
 */
public class FaceDetectRoundView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The shade's colour (white, or the colour being flashed) and the circle's. */
    protected int shadeColor = Color.WHITE;
    protected int circleColor = Color.LTGRAY;
    private String tipTop = "";
    private String tipSecond = "";
    private boolean activeLive;
    private boolean qualityEnd;
    private boolean showShade = true;
    private int done;
    private int total = 1;

    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL);
        paint.setStrokeWidth(8);
    }

    /** The part of a (turned) preview frame that the circle shows: a square of two thirds of its width. */
    public static Rect getPreviewDetectRect(int displayWidth, int previewHeight, int previewWidth) {
        int radius = previewHeight / 3;
        return new Rect(previewHeight / 2 - radius, previewWidth / 2 - radius,
                previewHeight / 2 + radius, previewWidth / 2 + radius);
    }

    /** The circle's radius. */
    public float getRound() {
        return getWidth() / 3f;
    }

    public float getCircleCenterY() {
        return getHeight() * 0.4f;
    }

    /** Whether actions are asked (the arc shows how many are done). */
    public void setIsActiveLive(boolean activeLive) {
        this.activeLive = activeLive;
        invalidate();
    }

    public void setTipTopText(String tip) {
        tipTop = tip;
        setText(TextUtils.isEmpty(tipSecond) ? tipTop : tipTop + "\n" + tipSecond);
    }

    public void setTipSecondText(String tip) {
        tipSecond = tip;
        setTipTopText(tipTop);
    }

    public void setProcessCount(int done, int total) {
        this.done = done;
        this.total = total;
        invalidate();
    }

    /** Whether the face's position and light passed, so that the actions are being asked. */
    public void setQualityEnd(boolean qualityEnd) {
        this.qualityEnd = qualityEnd;
        invalidate();
    }

    public void setIsShowShade(boolean showShade) {
        this.showShade = showShade;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getCircleCenterY();
        float radius = getRound();
        if (showShade) {
            Path shade = new Path();
            shade.setFillType(Path.FillType.EVEN_ODD);
            shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            shade.addCircle(x, y, radius, Path.Direction.CW);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(shadeColor);
            canvas.drawPath(shade, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleColor);
        canvas.drawCircle(x, y, radius, paint);
        if (activeLive && qualityEnd && total > 0) {
            paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
            canvas.drawArc(new RectF(x - radius, y - radius, x + radius, y + radius), -90, 360f * done / total, false, paint);
        }
        super.onDraw(canvas);
    }
}
