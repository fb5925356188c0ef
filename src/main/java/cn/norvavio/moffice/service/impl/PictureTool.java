/*
 * Static helpers that route a picture export by PictureFormat and answer the format questions
 * BMPWriter uses to lay out its file. writeImage sends the four BMP variants to a new BMPWriter
 * and every other format to Bitmap.compress, as PNG for PNG and JPEG otherwise. The remaining
 * methods map each BMP variant to whether it is grayscale, whether it carries a palette and with
 * how many colors, and its bits per pixel.
 */
package cn.norvavio.moffice.service.impl;

import android.graphics.Bitmap;

import cn.norvavio.moffice.service.doc.PictureFormat;

import java.io.FileOutputStream;
import java.io.IOException;

public class PictureTool {

    public static boolean writeImage(String file, PictureFormat type, int quality,
                                     Bitmap master) {
        boolean success = false;

        // Each BMP export gets its own BMPWriter, so its row buffers are not shared between
        // exports; quality is not used on this path.
        if (isBMP(type)) {
            success = new BMPWriter().Write(master, file, type);
        } else {
            FileOutputStream out = null;
            Bitmap.CompressFormat format = (type == PictureFormat.PNG ? Bitmap.CompressFormat.PNG
                    : Bitmap.CompressFormat.JPEG);
            try {
                out = new FileOutputStream(file);
                // Failures from opening or compressing are printed and leave success false; a
                // failing close also turns an otherwise successful write into false.
                success = master.compress(format, quality, out);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        success = false;
                    }
                }
            }
        }

        return success;
    }

    /**
     * 是否导出为BMP格式
     */
    public static boolean isBMP(PictureFormat type) {
        boolean isBMP = false;
        if (type == PictureFormat.BMP24
                || type == PictureFormat.BMP24GRAY
                || type == PictureFormat.BMP8GRAY
                || type == PictureFormat.BMP1) {
            isBMP = true;
        }
        return isBMP;
    }

    public static boolean isGray(PictureFormat type) {
        boolean isGray = false;
        // BMP1 counts as gray so that Write desaturates before thresholding, leaving BMP24 as the
        // only color BMP.
        if (type == PictureFormat.BMP24GRAY
                || type == PictureFormat.BMP8GRAY
                || type == PictureFormat.BMP1) {
            isGray = true;
        }
        return isGray;
    }

    /**
     * 是否使用颜色索引表
     */
    public static boolean isColorIndexBMP(PictureFormat type) {
        boolean result = false;
        // True for the same formats for which getColorIndexCount is nonzero.
        if (type == PictureFormat.BMP1 || type == PictureFormat.BMP8GRAY) {
            result = true;
        }
        return result;
    }

    /**
     * Number of palette entries; it must equal BMPWriter.getColorIndexSize divided by 4.
     */
    public static int getColorIndexCount(PictureFormat type) {
        int result = 0;
        if (type == PictureFormat.BMP1) {
            result = 2;
        } else if (type == PictureFormat.BMP8GRAY) {
            result = 256;
        }
        return result;
    }

    public static int getBitCount(PictureFormat exportPicType) {
        // 24 stays the result for BMP24, BMP24GRAY and any non-BMP format.
        int result = 24;
        if (exportPicType == PictureFormat.BMP1) {
            result = 1;
        } else if (exportPicType == PictureFormat.BMP8GRAY) {
            result = 8;
        }
        return result;
    }

}
