/*
 * Converts face-SDK image buffers (RGBA, BGR, NV21 and two-byte grey) into ARGB_8888 bitmaps, and
 * rotates, scales, resizes and saves bitmaps as JPEG. convertToBitmap reads the image type and
 * dispatches to the matching converter, each of which fills a whole pixel array before handing it
 * to a new bitmap. The methods share no state; only scaleBitmap recycles its input, so a bitmap
 * passed there must not be used again.
 */
package com.baidu.idl.face.platform.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public final class BitmapUtils {

    public static Bitmap rotateBitmap(float rotateDegree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A zero angle returns the same instance without copying; any other angle returns a
        // rotated copy and leaves the input unrecycled.
        if (rotateDegree != 0) {
            matrix.setRotate(rotateDegree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        }
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float width) {
        Matrix matrix = new Matrix();
        // The one factor scales both axes, so 0.5 turns 640x480 into 320x240.
        matrix.postScale(width, width);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix,
                true);
        // createBitmap can return the source itself when nothing changes, as with a factor of 1,
        // and recycling it then would destroy the result.
        if (bitmap != null && bmp != bitmap) {
            bitmap.recycle();
        }
        return bmp;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int imgWidth, int imgHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Separate factors fit any target size and ignore aspect ratio: 640x480 to 320x320 gives
        // 0.5 and about 0.667.
        float scaleWidth = (float) imgWidth / width;
        float scaleHeight = (float) imgHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Bitmap convertToBitmap(BDFaceImageInstance image) {
        Bitmap bitmap = null;
        BDFaceSDKCommon.BDFaceImageType imageType = image.imageType;
        // RGBA bytes already follow the R,G,B,A memory order of ARGB_8888, so they are copied
        // straight in; an unlisted type leaves the result null.
        if (imageType == BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_RGBA) {
            bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(image.data));
        } else if (imageType == BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_BGR) {
            bitmap = bgrToBitmap(image.data, image.width, image.height);
        } else if (imageType == BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_YUV_NV21) {
            bitmap = nv21ToBitmap(image.data, image.width, image.height);
        } else if (imageType == BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_GRAY) {
            bitmap = grayToBitmap(image.data, image.width, image.height);
        }
        return bitmap;
    }

    public static Bitmap bgrToBitmap(byte[] bytes, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The input must hold width*height*3 bytes; each B,G,R triple is rewritten as R,G,B plus
        // an opaque alpha byte, the byte order copyPixelsFromBuffer expects here.
        byte[] bgraData = new byte[width * height * 4];
        for (int i = 0; i < width * height; ++i) {
            byte b = bytes[i * 3 + 0];
            byte g = bytes[i * 3 + 1];
            byte r = bytes[i * 3 + 2];
            bgraData[i * 4 + 0] = r;
            bgraData[i * 4 + 1] = g;
            bgraData[i * 4 + 2] = b;
            bgraData[i * 4 + 3] = (byte) 0xff;
        }
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bgraData));
        return bitmap;
    }

    public static boolean saveBitmap(File file, Bitmap bitmap) {
        boolean flag = false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The flag turns true only if opening the file and compressing at full quality threw
            // nothing.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    public static Bitmap grayToBitmap(byte[] data, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int pixels[] = new int[width * height];
        // 每像素两字节，组合后除以 10 取低 8 位作为灰度值
        for (int i = 0; i < width * height; ++i) {
            // The low byte counts as unsigned and the high byte as signed: bytes 0xE8,0x03 give
            // 232+768=1000, and dividing by 10 gives 100, written to R, G and B under full alpha.
            pixels[i] = 0xFF000000 | (((data[i * 2] & 0xFF) + data[i * 2 + 1] * 256)
                    / 10 & 0xFF) << 16 | (
                    ((data[i * 2] & 0xFF) + data[i * 2 + 1] * 256) / 10 & 0xFF) << 8
                    | (((data[i * 2] & 0xFF) + data[i * 2 + 1] * 256) / 10 & 0xFF);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width,
                height);
        return bitmap;
    }

    public static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        int size = width * height;
        int pixels[] = new int[size];
        int Y, Cr = 0, Cb = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                Y = (data[i * width + j]) & 0xff;
                // NV21 holds the full Y plane first, then interleaved V,U pairs with one pair per
                // 2x2 block; row i>>1 and even column j&~1 find it, so width 4, height 2, pixel
                // (1,3) reads at 8+0+2=10.
                final int uvp = size + (i >> 1) * width + (j & ~1);
                Cr = (data[uvp + 0]) & 0xff;
                Cb = (data[uvp + 1]) & 0xff;
                // Luma below 16 is raised to 16; Y=16 with both chroma at 128 gives black, and
                // Y=235 gives 1.164*219, about 255, white.
                Y = Y < 16 ? 16 : Y;

                int r = Math.round(1.164f * (Y - 16) + 1.596f * (Cr - 128));
                int g = Math.round(1.164f * (Y - 16) - 0.813f * (Cr - 128) - 0.391f * (Cb
                        - 128));
                int b = Math.round(1.164f * (Y - 16) + 2.018f * (Cb - 128));

                // The chroma terms can push values outside 0..255, so each channel is clamped
                // before it is packed into an opaque ARGB int.
                r = r < 0 ? 0 : (r > 255 ? 255 : r);
                g = g < 0 ? 0 : (g > 255 ? 255 : g);
                b = b < 0 ? 0 : (b > 255 ? 255 : b);
                pixels[i * width + j] = 0xff000000 + (r << 16) + (g << 8) + b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width,
                height);
        return bitmap;
    }
}
