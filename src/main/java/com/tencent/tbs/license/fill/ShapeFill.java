/*
 * Base fill that subclasses such as GradientFill extend. Its drawing and layout hooks are empty
 * and its bitmap, FillInfo and paint getters return null. getFillBitmap dispatches to the path or
 * rectangle bitmap builder. The protected pixel helpers copy a bitmap's ARGB pixels into an array,
 * rewrite each pixel and build a new bitmap from the array; they check the volatile closed flag on
 * every pixel and return null once it is set. getColorFiter turns a fill mode into a colour-matrix
 * filter for paints.
 */
package com.tencent.tbs.license.fill;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class ShapeFill {
    /**
     * Null means no effects: isEffect is false and the effect setters do nothing. setEffectLst
     * gives the list its back-reference to this fill.
     */
    protected EffectList mEffectLst;
    public boolean isGrpFill = false;
    /**
     * Volatile, so a write from another thread is seen inside the pixel loops, which return null
     * as soon as it is true. Neither class shown resets it.
     */
    public volatile boolean closed = false;

    /**
     * apply replaces any mask filter already on the paint with a NORMAL blur, which softens both
     * sides of the edge.
     */
    public static class BlurEffect {
        public float radius;

        public void apply(Paint paint) {
            paint.setMaskFilter(new BlurMaskFilter(this.radius, BlurMaskFilter.Blur.NORMAL));
        }
    }

    public static class GlowEffect {
        public int color;
        public float radius;

        public void apply(Paint paint) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.color);
            // SOLID keeps the shape's interior solid and blurs only outside it. The paint colour
            // is also overwritten with the glow colour.
            paint.setMaskFilter(new BlurMaskFilter(this.radius, BlurMaskFilter.Blur.SOLID));
        }
    }

    public static class ShadowEffect {
        public float radius;
        public float offset;
        public float distance;
        public float angle;
        public String presetName;
        /**
         * The default 0 is fully transparent, so the shadow stays invisible until a colour is set.
         */
        public int color = 0;

        // the same offset is used for x and y
        public void apply(Paint paint) {
            // setShadowLayer with a radius of 0 removes the shadow layer instead of drawing one.
            paint.setShadowLayer(radius, offset, offset, color);
        }
    }


    // Turns every pixel black or white by its luminance; the threshold is given in thousandths of a percent
    protected Bitmap biLevelBitmap(Bitmap bitmap, int threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Integer division truncates: a threshold of 50000 gives 50, compared as 0.5, and 50999
        // also gives 50.
        int percent = threshold / 1000;
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Checked on every pixel so a close request stops the loop; the partly processed
                // pixels are dropped.
                if (this.closed) {
                    return null;
                }
                int index = (y * width) + x;
                int pixel = pixels[index];
                // The Rec. 709 luma weights sum to 1, so a grey level g gives a brightness of g /
                // 255. Example: grey 128 gives about 0.502, which is above 0.5, so it turns white;
                // grey 127 gives about 0.498 and turns black. Alpha is kept.
                if (((((((double) Color.red(pixel)) * 0.2126d) + (((double) Color.green(pixel)) * 0.7152d)) + (((double) Color.blue(pixel)) * 0.0722d)) / 255.0d) > ((double) percent) / 100.0d) {
                    pixels[index] = Color.argb(Color.alpha(pixel), 255, 255, 255);
                } else {
                    pixels[index] = Color.argb(Color.alpha(pixel), 0, 0, 0);
                }
            }
        }
        // The input bitmap is neither changed nor recycled.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Replaces every pixel close to fromColor with toColor
    protected Bitmap clrChangeBitmap(Bitmap bitmap, int fromColor, int toColor) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[(width * height)];
        int alpha = Color.alpha(fromColor);
        int red = Color.red(fromColor);
        int green = Color.green(fromColor);
        int blue = Color.blue(fromColor);
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (this.closed) {
                    return null;
                }
                int index = (y * width) + x;
                int pixel = pixels[index];
                // A pixel matches only when every channel, alpha included, is within 10 of
                // fromColor. Example: red 200 against a pixel red of 210 matches; against 211 it
                // does not.
                if (Math.abs(alpha - Color.alpha(pixel)) < 11 && Math.abs(red - Color.red(pixel)) < 11 && Math.abs(green - Color.green(pixel)) < 11 && Math.abs(blue - Color.blue(pixel)) < 11) {
                    // toColor is written whole, including its alpha.
                    pixels[index] = toColor;
                } else {
                    pixels[index] = pixel;
                }
            }
        }
        // Recycled only after the loop finishes without a close request, so callers must not use
        // the input after a non-null result; a null return leaves it alive.
        bitmap.recycle();
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * This and the other empty hooks do nothing, and the base bitmap, FillInfo and paint getters
     * return null, so a subclass that overrides none of them draws nothing.
     */
    public void clearLayout() {
    }

    public void draw(DrawCanvas pGSCanvas, RectF rectF) {
    }

    public void draw(DrawCanvas pGSCanvas, RectF rectF, Path path) {
    }

    public void draw(DrawCanvas pGSCanvas, RectF rectF, Path path, int fillMode) {
    }

    public void drawEffect(DrawCanvas pGSCanvas, RectF rectF, PathElement pathElement) {
    }

    public void drawEffect(DrawCanvas pGSCanvas, RectF rectF, List<PathElement> list) {
    }

    public Bitmap genEffectBitmap(DrawCanvas pGSCanvas, FillInfo fillInfo) {
        return null;
    }

    protected FillInfo genFillInfoForEffect(DrawCanvas pGSCanvas, RectF rectF, List<PathElement> list) {
        return null;
    }

    public int getAlpha() {
        // Fully opaque. GradientFill divides this by 255 to get the effect alpha.
        return 255;
    }

    // Builds a filter that scales the color channels and adds an offset depending on the fill mode
    public ColorFilter getColorFiter(int fillMode, ColorMatrixColorFilter colorMatrixColorFilter) {
        int offset;
        float scale;
        // Plain modes with no filter argument get no filter at all. A filter argument on its own
        // still forces a matrix.
        if ((fillMode == PathElement.FILL_NONE || fillMode == PathElement.FILL_NORMAL) && colorMatrixColorFilter == null) {
            return null;
        }
        if (fillMode == PathElement.FILL_DARKEN) {
            scale = 0.6f;
            offset = 0;
        } else if (fillMode == PathElement.FILL_DARKEN_LESS) {
            scale = 0.8f;
            offset = 0;
        } else if (fillMode == PathElement.FILL_LIGHTEN) {
            // Math.round(101.99999f) is 102, so each channel c becomes 0.6c + 102: 0 maps to 102
            // and 255 maps to 255.
            offset = Math.round(101.99999f);
            scale = 0.6f;
        } else if (fillMode == PathElement.FILL_WHITE) {
            // Scale 0 plus an offset of 255 turns every colour channel white. Alpha is untouched
            // because its row is the identity.
            offset = 255;
            scale = 0.0f;
        } else {
            // Other modes, and plain modes that get here only because a filter argument was given,
            // leave the colours unchanged.
            offset = 0;
            scale = 1.0f;
        }
        float offsetValue = (float) offset;
        // A row-major 4x5 matrix: each of R, G and B becomes c * scale + offset, and alpha passes
        // through.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{scale, 0.0f, 0.0f, 0.0f, offsetValue, 0.0f, scale, 0.0f, 0.0f, offsetValue, 0.0f, 0.0f, scale, 0.0f, offsetValue, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        if (colorMatrixColorFilter != null) {
            // Only the argument's presence matters; its own matrix is never read. postConcat
            // applies this fixed step after the mode step, halving each channel and adding 128.
            // Example: black under an identity mode ends at 128.
            colorMatrix.postConcat(new ColorMatrix(new float[]{0.5f, 0.0f, 0.0f, 0.0f, 128.0f, 0.0f, 0.5f, 0.0f, 0.0f, 128.0f, 0.0f, 0.0f, 0.5f, 0.0f, 128.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        }
        return new ColorMatrixColorFilter(colorMatrix);
    }

    public Bitmap getFillBitmap(DrawCanvas pGSCanvas, RectF rectF, List<PathElement> list) {
        // A path list takes precedence over the rectangle; with both null there is no bitmap.
        if (list != null) {
            return getFillBitmapByPath(pGSCanvas, rectF, list);
        }
        if (rectF != null) {
            return getFillBitmapByRect(pGSCanvas, rectF);
        }
        return null;
    }

    protected Bitmap getFillBitmapByPath(DrawCanvas pGSCanvas, RectF rectF, List<PathElement> list) {
        return null;
    }

    protected Bitmap getFillBitmapByRect(DrawCanvas pGSCanvas, RectF rectF) {
        return null;
    }

    public Paint getFillPaint(RectF rectF, int fillMode, ColorMatrixColorFilter colorMatrixColorFilter) {
        return null;
    }

    public boolean isEffect() {
        return this.mEffectLst != null;
    }

    public void layout(RectF rectF) {
    }

    public void layout(RectF rectF, Path path) {
    }

    public void layout(RectF rectF, Path path, int fillMode) {
    }

    // Maps every pixel's luminance onto a palette running from fromColor (dark) to toColor (light)
    protected Bitmap processDuotoneBitmap(Bitmap bitmap, int fromColor, int toColor) {
        int[] palette = new int[256];
        // Channels are taken by shifting and masking, and the alpha byte of both colours is
        // ignored.
        int fromRed = (fromColor >> 16) & 255;
        int fromGreen = (fromColor >> 8) & 255;
        int fromBlue = fromColor & 255;
        int toRed = (toColor >> 16) & 255;
        int toGreen = (toColor >> 8) & 255;
        int toBlue = toColor & 255;
        for (int level = 0; level < 256; level++) {
            // Level 0 gives pure fromColor. Level 255 gives pure toColor.
            float fromWeight = ((float) (255 - level)) / 255;
            float toWeight = 1.0f - fromWeight;
            // Masking with 16777215 clears the palette entry's alpha byte, so the source pixel's
            // alpha can be OR-ed in later.
            palette[level] = Color.rgb((int) ((((float) fromRed) * fromWeight) + (((float) toRed) * toWeight)), (int) ((((float) fromGreen) * fromWeight) + (((float) toGreen) * toWeight)), (int) ((fromWeight * ((float) fromBlue)) + (toWeight * ((float) toBlue)))) & 16777215;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] result = new int[(width * height)];
        try {
            int[] source = new int[(width * height)];
            bitmap.getPixels(source, 0, width, 0, 0, width, height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (this.closed) {
                        return null;
                    }
                    int index = (y * width) + x;
                    int pixel = source[index];
                    // Integer luma with weights 28, 151 and 77 for blue, green and red. The
                    // weights sum to 256, so shifting right by 8 keeps the index within 0 to 255;
                    // pure white gives 255 and picks toColor. The source alpha is put back into
                    // the top byte.
                    result[index] = palette[(int) (((((long) (pixel & 255)) * 28) + (((long) ((pixel >> 8) & 255)) * 151) + (((long) ((pixel >> 16) & 255)) * 77)) >> 8)] | (((pixel >> 24) & 255) << 24);
                }
            }
        } catch (Throwable th) {
            // After a failure there is no usable result; the input is left alive.
            th.printStackTrace();
            return null;
        }
        // Recycled only on success. A close request returns null earlier and leaves the input
        // alive.
        bitmap.recycle();
        return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888);
    }

    public void setEffectChangeShapeDrawPos(boolean changePos) {
        EffectList effectList = this.mEffectLst;
        if (effectList != null) {
            effectList.setChangeShapeDrawPos(changePos);
        }
    }

    public void setEffectLst(EffectList effectList) {
        this.mEffectLst = effectList;
        if (effectList != null) {
            // Gives the list a back-reference to this fill; passing null only clears the field.
            this.mEffectLst.setFill(this);
        }
    }

    public void setEffectPaint(Paint paint) {
        EffectList effectList = this.mEffectLst;
        if (effectList != null) {
            effectList.applyToPaint(paint, 1.0f);
        }
    }

    protected Bitmap tintEffectlBitmap(Bitmap bitmap, int tint, int amount) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (this.closed) {
                    return null;
                }
                int index = (y * width) + x;
                int pixel = pixels[index];
                Color.red(pixel);
                Color.green(pixel);
                Color.blue(pixel);
                TintColor tintColor = new TintColor(pixel);
                // Integer division: amounts below 60000 pass 0, and amounts from 60000 to 119999
                // pass 1.
                tintColor.applyTint(tint, amount / 60000);
                int tinted = tintColor.getColor();
                // Only the tinted red, green and blue are kept; alpha comes from the source pixel.
                pixels[index] = Color.argb(Color.alpha(pixel), Color.red(tinted), Color.green(tinted), Color.blue(tinted));
            }
        }
        // The input bitmap is neither changed nor recycled.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
