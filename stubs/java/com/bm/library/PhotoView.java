package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for bm.library's PhotoView (not served): an ImageView that, once enable() is called,
 * zooms with two fingers (1x to 4x) and pans by dragging while zoomed; a tap still clicks.
 */
public class PhotoView extends ImageView {
    private boolean zoomEnabled = false;
    private float scale = 1f;
    private float transX = 0f, transY = 0f;
    private float lastX, lastY;
    private boolean moved;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only pinch zoom and one-finger drag are handled here. The library's PhotoView also zooms
        // on double tap, flings and can rotate, and none of these exist in this stub.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                moved = true;
                applyMatrix();
                return true;
            }
        });
    }

    /** Turns on pinch zoom and drag. */
    public void enable() {
        zoomEnabled = true;
    }

    private void applyMatrix() {
        if (getDrawable() == null || getWidth() == 0) {
            return;
        }
        float dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
        float fit = Math.min(getWidth() / dw, getHeight() / dh);
        float maxX = Math.max(0f, (dw * fit * scale - getWidth()) / 2f);
        float maxY = Math.max(0f, (dh * fit * scale - getHeight()) / 2f);
        transX = Math.max(-maxX, Math.min(maxX, transX));
        transY = Math.max(-maxY, Math.min(maxY, transY));
        Matrix matrix = new Matrix();
        matrix.postScale(fit * scale, fit * scale);
        matrix.postTranslate((getWidth() - dw * fit * scale) / 2f + transX, (getHeight() - dh * fit * scale) / 2f + transY);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scale > 1f && event.getPointerCount() == 1) {
                    transX += event.getX() - lastX;
                    transY += event.getY() - lastY;
                    moved = moved || Math.abs(event.getX() - lastX) + Math.abs(event.getY() - lastY) > 4f;
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
