/*
 * Paints a shape with a colour gradient. createShader turns the stop list into a linear shader,
 * whose end points come from the angle field via computeGradientBounds, or into one of two radial
 * shaders placed by the fractional bounds. getFillPaint wraps that shader in an anti-aliased fill
 * paint with a fill-mode colour filter, and keeps it as a one-entry cache keyed on the rectangle
 * and fill mode. Every draw overload and both bitmap builders get their paint through
 * getFillPaint, so they share that cache. drawEffect builds a FillInfo, lets the effect list draw
 * it, then draws the effect bitmap when one is needed.
 */
package com.tencent.tbs.license.fill;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gradient fill built from colour stops. The paint and shader are reused while the rectangle and fill mode stay the same.
 */
public class GradientFill extends ShapeFill {
    public String colorName = null;
    /**
     * Null or empty selects the linear shader. "rect", in any letter case, selects the radial
     * shader placed on the scaled bounds corners. Any other non-empty value selects the radial
     * shader that reads right and bottom as insets.
     */
    public String pathType;
    /**
     * Radians. The default float is just above pi/2 when widened to double, so
     * computeGradientBounds takes its second branch and the gradient runs from the top edge to the
     * bottom edge.
     */
    public float angle = 1.5707964f;
    /**
     * Each stop gives its colour, and its x as the gradient position, in list order.
     */
    public List<GradientStop> stops = new ArrayList<>();
    /**
     * Fractions of the target rectangle's width and height, read only by the radial shaders. It is
     * dereferenced without a check whenever pathType is non-empty.
     */
    public RectF bounds = null;
    /**
     * Built from the last rectangle and fill mode. Calls with the same arguments get the same
     * paint.
     */
    private Paint cachedPaint = null;
    /**
     * A copy of the caller's rectangle, so later changes to the caller's object cannot make a
     * stale entry match.
     */
    private RectF cachedRect = null;
    /**
     * Only meaningful while cachedPaint is non-null, because the cache test checks the paint
     * first.
     */
    private int cachedFillMode = 0;
    public String styleName = null;

    // Linear gradient when no path type is set, otherwise a radial one
    public Shader createShader(RectF rectF, int fillMode) {
        List<GradientStop> list = this.stops;
        // An empty or null stop list yields no shader.
        if (list == null || list.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(this.pathType)) {
            // Colours and positions go in parallel arrays of equal length, which is the form the
            // shader constructors take.
            int[] colors = new int[this.stops.size()];
            float[] positions = new float[this.stops.size()];
            for (int index = 0; index < this.stops.size(); index++) {
                colors[index] = this.stops.get(index).color;
                positions[index] = this.stops.get(index).x;
            }
            // The result is read as two points, not as a rectangle: (left, top) is the start and
            // (right, bottom) is the end.
            RectF computeGradientBounds = computeGradientBounds(this.angle, rectF);
            // CLAMP extends the first and last stop colours beyond the two end points.
            return new LinearGradient(computeGradientBounds.left, computeGradientBounds.top, computeGradientBounds.right, computeGradientBounds.bottom, colors, positions, Shader.TileMode.CLAMP);
        }
        int[] colors = new int[this.stops.size()];
        float[] positions = new float[this.stops.size()];
        for (int index = 0; index < this.stops.size(); index++) {
            colors[index] = this.stops.get(index).color;
            positions[index] = this.stops.get(index).x;
        }
        if (this.pathType.equalsIgnoreCase("rect")) {
            // Fractions are scaled by width and height only, without adding rectF.left or
            // rectF.top, so these coordinates are measured from the origin. Example: bounds of 0.5
            // on every side in a 200 by 100 rectangle give leftX = rightX = 100 and topY = bottomY
            // = 50.
            float leftX = this.bounds.left * rectF.width();
            float rightX = this.bounds.right * rectF.width();
            float topY = this.bounds.top * rectF.height();
            float bottomY = this.bounds.bottom * rectF.height();
            // When leftX is not greater than rightX, the centre is leftX itself; otherwise it is
            // the difference. In the example this gives a centre of (100, 50).
            float centerX = leftX > rightX ? leftX - rightX : leftX;
            float centerY = topY > bottomY ? topY - bottomY : topY;
            // The radius is the distance between the two scaled corners. In the example both
            // corners coincide, so it is 0.
            float radius = (float) Math.sqrt(Math.pow((double) (rightX - leftX), 2.0d) + Math.pow((double) (bottomY - topY), 2.0d));
            // RadialGradient rejects a radius that is not positive, so zero falls back to the
            // longer side, which is 200 in the example.
            if (radius == 0.0f) {
                radius = rectF.width() > rectF.height() ? rectF.width() : rectF.height();
            }
            return new RadialGradient(centerX, centerY, radius, colors, positions, Shader.TileMode.CLAMP);
        }
        // Here right and bottom count inward from the far edges, and the centre is halfway between
        // the near and far positions. Example: all bounds 0.5 in a 200 by 100 rectangle give leftX
        // = rightX = 100, so the centre is (100, 50).
        float leftX = this.bounds.left * rectF.width();
        float rightX = (1.0f - this.bounds.right) * rectF.width();
        float topY = this.bounds.top * rectF.height();
        float bottomY = (1.0f - this.bounds.bottom) * rectF.height();
        float centerX = (leftX + rightX) / 2.0f;
        float centerY = (topY + bottomY) / 2.0f;
        // The radius is the larger centre coordinate, 100 in the example. A zero result becomes 1
        // so that RadialGradient gets a positive radius.
        float abs = Math.abs(Math.max(centerX, centerY));
        if (abs == 0.0f) {
            abs = 1.0f;
        }
        return new RadialGradient(centerX, centerY, abs, colors, positions, Shader.TileMode.CLAMP);
    }

    @Override
    public void draw(DrawCanvas pGSCanvas, RectF rectF) {
        try {
            // Fill mode 0 is passed, so this call shares a cached paint with the other mode-0
            // callers.
            pGSCanvas.drawRect(rectF, getFillPaint(rectF, 0, pGSCanvas.colorFilter));
        } catch (Exception e) {
            String message = "TxGradFill draw exception:" + e.toString();
            e.printStackTrace();
        }
    }

    @Override
    public void drawEffect(DrawCanvas pGSCanvas, RectF rectF, List<PathElement> list) {
        try {
            // Without an effect list nothing is drawn, not even the plain gradient.
            if (this.mEffectLst != null) {
                FillInfo genFillInfoForEffect = genFillInfoForEffect(pGSCanvas, rectF, list);
                this.mEffectLst.draw(pGSCanvas, genFillInfoForEffect);
                // The effect bitmap is drawn at the canvas origin, not at rectF's position.
                if (this.mEffectLst.needsBitmap() && genFillInfoForEffect.getBitmap() != null) {
                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setAntiAlias(true);
                    pGSCanvas.drawBitmap(genFillInfoForEffect.getBitmap(), 0.0f, 0.0f, paint);
                }
            }
        } catch (Exception e) {
            String message = "TxSolidFill draw exception:" + e.toString();
        }
    }

    @Override
    protected FillInfo genFillInfoForEffect(DrawCanvas pGSCanvas, RectF rectF, List<PathElement> list) {
        Bitmap bitmap;
        FillInfo fillInfo = new FillInfo();
        EffectList effectList = this.mEffectLst;
        // A fill bitmap is produced only when the effect list needs one; otherwise the FillInfo
        // carries a null bitmap.
        if (effectList == null || !effectList.needsBitmap()) {
            bitmap = null;
        } else {
            // getFillBitmap takes the path variant when list is non-null and the rectangle variant
            // otherwise, and the effect list then transforms that bitmap.
            bitmap = this.mEffectLst.applyToBitmap(getFillBitmap(pGSCanvas, rectF, list));
        }
        fillInfo.setBitmap(bitmap);
        fillInfo.setDrawRect(rectF);
        // The inherited getAlpha returns 255, which gives an alpha of 1.0 here.
        fillInfo.setAlpha(((float) getAlpha()) / 255.0f);
        // The same rectangle serves as both the draw rectangle and the fill rectangle.
        fillInfo.setFillRect(rectF);
        fillInfo.setPaths(list);
        fillInfo.setFill(this);
        return fillInfo;
    }

    @Override
    protected Bitmap getFillBitmapByPath(DrawCanvas pGSCanvas, RectF rectF, List<PathElement> list) {
        Bitmap bitmap = null;
        if (list != null) {
            // The bitmap size is the rectangle's size truncated to whole pixels. A width or height
            // below one truncates to 0, which makes createBitmap throw.
            bitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (PathElement pathElement : list) {
                Path path = pathElement.getPath();
                // Entries without a Path, or marked FILL_NONE, are skipped. The remaining paths
                // are filled with the mode-0 paint whatever their own fill mode is.
                if (!(path == null || pathElement.getFillMode() == PathElement.FILL_NONE)) {
                    canvas.drawPath(path, getFillPaint(rectF, 0, pGSCanvas.colorFilter));
                }
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap getFillBitmapByRect(DrawCanvas pGSCanvas, RectF rectF) {
        // The paint is fetched before the bitmap is created, and cache reuse is decided by rectF
        // with mode 0.
        Paint fillPaint = getFillPaint(rectF, 0, pGSCanvas.colorFilter);
        Bitmap createBitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        // The rectangle is drawn in its own coordinates onto a bitmap whose origin is (0, 0).
        new Canvas(createBitmap).drawRect(rectF, fillPaint);
        return createBitmap;
    }

    // The paint is reused while the rectangle and fill mode stay the same
    @Override
    public Paint getFillPaint(RectF rectF, int fillMode, ColorMatrixColorFilter colorMatrixColorFilter) {
        // The cache test compares only the rectangle and the fill mode. Changes to stops, angle,
        // bounds, pathType or the colour filter argument keep the old paint until one of those two
        // differs. With no stops, whatever paint is cached is returned; it is null only if none
        // has been built yet.
        List<GradientStop> list = this.stops;
        // A cached paint is returned for the same rectangle and fill mode. With no stops the result is null.
        if (list == null || list.size() == 0 || (this.cachedPaint != null && fillMode == this.cachedFillMode
                && this.cachedRect != null && this.cachedRect.equals(rectF))) {
            return this.cachedPaint;
        }
        try {
            // Each miss builds a fresh Paint, so a paint handed out earlier is not modified
            // afterwards.
            this.cachedPaint = new Paint();
            this.cachedPaint.setStyle(Paint.Style.FILL);
            this.cachedPaint.setAntiAlias(true);
            // If createShader throws, for example on null bounds, the catch clears cachedPaint and
            // returns null. cachedRect and cachedFillMode keep their previous values.
            this.cachedPaint.setShader(createShader(rectF, fillMode));
            this.cachedRect = new RectF(rectF);
            this.cachedFillMode = fillMode;
            // getColorFiter returns null for plain modes when no filter argument is given, which
            // leaves the paint unfiltered.
            this.cachedPaint.setColorFilter(getColorFiter(fillMode, colorMatrixColorFilter));
            return this.cachedPaint;
        } catch (Throwable th) {
            this.cachedPaint = null;
            th.printStackTrace();
            return this.cachedPaint;
        }
    }

    @Override
    public void draw(DrawCanvas pGSCanvas, RectF rectF, Path path) {
        try {
            pGSCanvas.drawPath(path, getFillPaint(rectF, 0, pGSCanvas.colorFilter));
        } catch (Exception e) {
            String message = "TxGradFill draw exception:" + e.toString();
        }
    }

    @Override
    public void draw(DrawCanvas pGSCanvas, RectF rectF, Path path, int fillMode) {
        try {
            // The caller's fill mode is passed through, so a mode different from the previous call
            // rebuilds the paint with that mode's colour filter.
            pGSCanvas.drawPath(path, getFillPaint(rectF, fillMode, pGSCanvas.colorFilter));
        } catch (Exception e) {
            String message = "TxGradFill draw exception:" + e.toString();
        }
    }

    // Start and end points of the linear gradient for the current angle, one case per quadrant;
    // the field angle is used, not the parameter
    private RectF computeGradientBounds(float gradientAngle, RectF rectF) {
        double startX;
        double startY;
        double endX;
        double endY;
        float rectLeft = rectF.left;
        float rectTop = rectF.top;
        float width = rectF.width();
        float height = rectF.height();
        double left = (double) rectLeft;
        double top = (double) rectTop;
        double w = (double) width;
        double h = (double) height;
        float currentAngle = this.angle;
        // Angle 0 example: sin 0 and cos 1 give a start of (left, top) and an end of (left + w,
        // top), a left-to-right gradient.
        if (0.0f <= currentAngle && ((double) currentAngle) < 1.5707963267948966d) {
            double sin = Math.sin((double) currentAngle);
            double cos = Math.cos((double) this.angle);
            endX = rectLeft + width + (cos * h * sin);
            endY = top + (h * sin * sin);
            startY = top - ((w * cos) * sin);
            startX = (sin * w * sin) + left;
        } else {
            double angleValue = (double) this.angle;
            // Default angle example: pi minus the angle is just under pi/2, so sin is about 1 and
            // cos about 0. This gives a start of (left, top) and an end of (left, top + h), top to
            // bottom.
            if (1.5707963267948966d <= angleValue && angleValue < 3.141592653589793d) {
                double sin = Math.sin(3.141592653589793d - angleValue);
                double cos = Math.cos(3.141592653589793d - ((double) this.angle));
                startX = left + (w * cos * cos);
                endY = top + (h * sin * sin);
                endX = left - ((h * cos) * sin);
                startY = top - ((w * cos) * sin);
            } else {
                double angleValue2 = (double) this.angle;
                // Angle pi example: as a float, pi lands here, with sin about 0 and cos -1. This
                // gives a start of (left + w, top) and an end of (left, top), right to left.
                if (3.141592653589793d <= angleValue2 && angleValue2 < 4.71238898038469d) {
                    double sin = Math.sin(angleValue2);
                    double cos = Math.cos((double) this.angle);
                    startX = rectLeft + width + (cos * h * sin);
                    startY = top + (h * sin * sin);
                    endY = top - ((w * cos) * sin);
                    endX = (sin * w * sin) + left;
                } else {
                    // Every other value lands here, including negative angles and angles of 2*pi
                    // or more. Angle 3*pi/2 example: sin 1 and cos 0 give a start of (left, top +
                    // h) and an end of (left, top), bottom to top.
                    double sin = Math.sin((Math.PI * 2.0d) - this.angle);
                    double cos = Math.cos((Math.PI * 2.0d) - this.angle);
                    startY = (sin * h * sin) + top;
                    endY = top - ((w * cos) * sin);
                    endX = left + (w * cos * cos);
                    startX = left - ((h * cos) * sin);
                }
            }
        }
        // Packed as start (left, top) and end (right, bottom) for the LinearGradient call; right
        // may be less than left, and bottom less than top.
        RectF result = new RectF();
        result.set((float) startX, (float) startY, (float) endX, (float) endY);
        return result;
    }
}
