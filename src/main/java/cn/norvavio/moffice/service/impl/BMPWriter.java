/*
 * Encodes an Android Bitmap into an uncompressed BMP file in one of four layouts: 24-bit color,
 * 24-bit gray, 8-bit gray with a 256-entry palette, or 1-bit black and white with a 2-entry
 * palette. Write takes the bit depth and palette size from PictureTool and uses them to size the
 * rows and headers. It then writes the 14-byte file header and the 40-byte info header
 * little-endian, followed by the palette if there is one. Last come the pixel rows, from the
 * bottom of the image up, each padded to a multiple of four bytes. Each row is read into a buffer
 * held by the instance and converted for the format by the colorToBytes helpers. Gray formats
 * first redraw the bitmap through a zero-saturation color filter.
 */
package cn.norvavio.moffice.service.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import cn.norvavio.moffice.service.doc.PictureFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class BMPWriter {

    /**
     * Reused across rows and calls and reallocated only when the bitmap width changes, so each
     * returned row is overwritten by the next getLinePixels call.
     */
    private int[] mLinePixels = null;  //每次读取Bitmap的一行数据
    /**
     * Resized to the byte length one row needs in the current format; it is overwritten on each
     * getPixelBuffer call, so a row must be written out before the next one is converted.
     */
    private byte[] mLineBytes = null;   //根据mLinePixels转换出来的颜色数据
    public static int BYTESIZE = 8;

    /**
     * 位图文件头
     */
    public class BMPHEADER {
        short bfType = 0x4d42;
        /**
         * Total file length in bytes; Write sets it to both headers plus palette plus padded pixel
         * data.
         */
        int bfSize = 0;
        short bfReserved1 = 0;
        short bfReserved2 = 0;
        /**
         * Offset from the start of the file to the first pixel byte.
         */
        int bfOffBits = 0;
    }

    /**
     * 位图信息头BITMAPINFOHEADER 信息头
     */
    public class BMPINFOHEADER {
        int biSize = 40;         //结构体的长度
        int biWidth = 0;        //位图宽度，像素为单位
        int biHeight = 0;       //位图高度，像素为单位
        short biPlanes = 0x0001;      //彩色平面数目，一直为1
        short biBitCount = 0x0001;
        //每像素所需位数，BMP支持1位、4位、8位、16位、24位和32位
        //1位对应于单色位图，每个像素用1位来表示
        //4位对应于16色模式、每像素用4位来表示，图像数据的每一个字节存储两个像素信息
        //8位对应于256色模式、每像素用8位来表示，图像数据中的每一个字节存储一个像素信息
        //24位对应于全彩模式，图像数据中的每3个字节存储一个像素信息
        int biCompression = 0x0000;
        //压缩类型，0表示不压缩
        int biSizeImage = 0;
        int biXPelsPerMeter = 0x0EC4;               //水平分辨率,像素数/米
        int biYPelsPerMeter = 0x0EC4;               //垂直分辨率,像素数/米
        int biClrUsed = 0;                           //实际使用的颜色数
        int biClrImportant = 0;                      //重要颜色数
    }

    /**
     * 将图像数据写到文件中
     *
     * @param bitmap
     * @param bmppic
     */
    public boolean Write(Bitmap bitmap, String bmppic, PictureFormat format) {
        // BMP24GRAY, BMP8GRAY and BMP1 all work from the desaturated copy, so their per-pixel
        // conversions see equal R, G and B.
        if (PictureTool.isGray(format)) {
            bitmap = getGrayBitmap(bitmap);
        }

        //计算颜色数目,用来计算图像数据大小
        int bitcount = PictureTool.getBitCount(format);
        //图像实际宽高
        int width = bitmap.getWidth();
        // Row width in bytes is rounded up to a whole byte and then to a multiple of four, as BMP
        // rows require; e.g. width 10 at 24 bits is 240 bits = 30 bytes, padded to 32 so
        // widthDelta is 2, while at 1 bit it is 10 bits = 2 bytes, padded to 4.
        int myWidthBits = width * bitcount;
        int myWidth = myWidthBits / BYTESIZE;
        if (myWidthBits % BYTESIZE > 0) {//有不足一个字节的数据
            myWidth++;
        }
        //图像实际字节长度
        int myWidthByte = getRoundNum(myWidth, 4);
        //字节对齐时需要补的字节的数目
        int widthDelta = myWidthByte - myWidth;
        //计算图像数据大小
        int height = bitmap.getHeight();
        int pixnum = myWidthByte * height;//每次bitmap,实际存储的字节数，字节对齐后的
        // biSizeImage gets only the pixel bytes (pixnum), while imgsize also counts the palette
        // and goes into bfSize; e.g. a 10x2 image at 24 bits gives pixnum 64, no palette, bfSize
        // 118 and bfOffBits 54.
        int imgsize = pixnum + getColorIndexSize(format);//图像数据大小 + 颜色索引表大小


        //计算文件大小
        BMPHEADER BMPHEAD = new BMPHEADER();
        BMPINFOHEADER BMPINFOHEAD = new BMPINFOHEADER();
        int bmplen = imgsize + 14 + 40;//总大小
        BMPHEAD.bfSize = bmplen;
        BMPHEAD.bfOffBits = 14 + 40 + getColorIndexSize(format);//文件类型长度 + 信息头长度 + 颜色索引表长度 ==> 偏移量

        //信息头
        BMPINFOHEAD.biSize = 40;
        BMPINFOHEAD.biWidth = width;
        BMPINFOHEAD.biHeight = height;
        BMPINFOHEAD.biBitCount = (short) bitcount;
        BMPINFOHEAD.biSizeImage = pixnum;

        //文件类型信息[14]
        byte[] bmpType = getHeaderBuffer(BMPHEAD);

        //图像信息头[40]
        byte[] bmpHeader = getInfoHeaderBuffer(BMPINFOHEAD);

        // An IOException from opening or writing makes Write return false; the finally block
        // closes the stream even when a write fails, and a partly written file is left on disk.
        try {
            File file = new File(bmppic);
            FileOutputStream out = new FileOutputStream(file);
            try {
            //写文件头信息
            out.write(bmpType, 0, bmpType.length);
            //写文件信息头
            out.write(bmpHeader, 0, bmpHeader.length);
            //输出颜色索引表
            int colorIndexCount = PictureTool.getColorIndexCount(format);
            // The palette must follow the info header directly, since bfOffBits was computed as 54
            // plus its size.
            if (colorIndexCount > 0) {
                out.write(getColorIndex(colorIndexCount));
            }

            // A positive biHeight marks rows as stored bottom-up, so the loop starts at the last
            // bitmap row; this single zero byte is written widthDelta times after each row to
            // reach the four-byte boundary.
            byte[] zeroarr = new byte[1];
            zeroarr[0] = 0;
            //从下到上开始扫描位图
            for (int i = height - 1; i >= 0; --i) {
                //获取Bitmap行数据
                int[] rgb = getLinePixels(bitmap, i);
                //转换数据转换成byte数据
                byte[] linearr = getPixelBuffer(rgb, format);
                // 把Bitmap数据写入文件中
                out.write(linearr);
                //需要字节补齐时，写上 00
                for (int n = 0; n < widthDelta; ++n) {
                    out.write(zeroarr);
                }
            }

            } finally {
                out.close();//关闭当前文件流
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 计算最接近数num的可以被step整除的数
     */
    public static int getRoundNum(int num, int step) {
        // Rounds up to the next multiple of step, e.g. 30 with step 4 has remainder 2 and becomes
        // 32; values already divisible, including zero, are returned unchanged.
        int remain = num % step;
        if (remain > 0) {
            return num + (step - remain);
        }
        return num;
    }

    /**
     * 获取Bitmap行数据
     *
     * @param bmp Bitmap
     * @param n   Bitmap第几行
     * @return Bitmap一行像素数据
     */
    protected int[] getLinePixels(Bitmap bmp, int n) {
        //取出一行像素
        int w = bmp.getWidth();
        if (null == mLinePixels || mLinePixels.length != w) {
            mLinePixels = new int[w];
        }
        // Reads exactly one row (stride w, height 1) starting at column 0 of row n.
        bmp.getPixels(mLinePixels, 0, w, 0, n, w, 1);
        return mLinePixels;
    }

    /**
     * 把一行颜色数据转换成一行字节数据
     *
     * @param data Bitmap中一行数据
     * @param type 导出BMP的类型
     * @return 字节数据
     */
    protected byte[] getPixelBuffer(int[] data, PictureFormat type) {
        byte[] linearr;
        int dataSize = data.length;
        // BMP24 and BMP24GRAY share the 3-bytes-per-pixel path; the gray one differs only because
        // Write desaturated its bitmap.
        if (type == PictureFormat.BMP24 || type == PictureFormat.BMP24GRAY) {
            int byteLength = dataSize * 3;
            if (null == mLineBytes || mLineBytes.length != byteLength) {
                mLineBytes = new byte[byteLength];
            }

            for (int j = 0; j < dataSize; j++) {
                linearr = mLineBytes;
                // colorToBytes24 writes blue, green, red, the byte order BMP stores.
                colorToBytes24(data[j], linearr, j * 3);
            }
        } else if (type == PictureFormat.BMP8GRAY) {
            if (null == mLineBytes || mLineBytes.length != dataSize) {
                mLineBytes = new byte[dataSize];
            }
            //每个像素取RGB平均值作为灰度
            for (int i = 0; i < dataSize; i++) {
                colorToBytes8(data[i], mLineBytes, i);
            }
        } else if (type == PictureFormat.BMP1) {
            // One bit per pixel, rounded up: width 10 needs 2 bytes, the second holding only 2
            // pixels.
            int byteLength = dataSize / BYTESIZE;
            if (dataSize % BYTESIZE > 0) {
                byteLength++;
            }
            //每8个像素压成一个字节
            if (null == mLineBytes || mLineBytes.length != byteLength) {
                mLineBytes = new byte[byteLength];
            }
            for (int i = 0; i < byteLength; ++i) {
                // Call i packs pixels 8i to 8i+7 into byte i.
                colorToBytes1(data, mLineBytes, i);
            }
        }
        return mLineBytes;
    }

    /**
     * 颜色索引表数据
     */
    protected byte[] getColorIndex(int colorCount) {
        // Each entry is 4 bytes in blue, green, red, reserved order. Two colors give black at
        // index 0 and white at index 1, matching the bits from colorToBytes1; 256 colors give a
        // gray ramp where entry i has all three channels equal to i, so a BMP8GRAY byte is its own
        // gray level.
        byte[] bytes = new byte[colorCount * 4];
        if (colorCount == 2) {
            colorToBytes32(0x00000000, bytes, 0);
            colorToBytes32(0x00FFFFFF, bytes, 4);
        } else if (colorCount == 256) {
            //灰度
            for (int i = 0; i < colorCount; i++) {
                colorToBytes32((i << 16) + (i << 8) + i, bytes, i * 4);
            }

        }

        return bytes;
    }

    /**
     * Palette size in bytes, 4 per entry: 8 for the BMP1 table and 1024 for the 256-gray table; it
     * must agree with getColorIndexCount, because Write uses this one for the offsets and that one
     * for what it writes.
     */
    int getColorIndexSize(PictureFormat type) {
        int size = 0;
        switch (type) {
            case BMP1:
                size = 8;
                break;
            case BMP8GRAY:
                size = 1024;
                break;
        }
        return size;
    }

    /**
     * 文件头
     */
    protected byte[] getHeaderBuffer(BMPHEADER bmpheader) {
        // Fields go at their fixed offsets 0, 2, 6, 8 and 10, each little-endian, filling exactly
        // 14 bytes.
        byte[] buf = new byte[14];

        shortToBytes(bmpheader.bfType, buf, 0);
        intToBytes(bmpheader.bfSize, buf, 2);
        shortToBytes(bmpheader.bfReserved1, buf, 6);
        shortToBytes(bmpheader.bfReserved2, buf, 8);
        intToBytes(bmpheader.bfOffBits, buf, 10);

        return buf;
    }

    /**
     * 图像信息头
     */
    protected byte[] getInfoHeaderBuffer(BMPINFOHEADER bmpheader) {
        // Ten fields at fixed offsets fill exactly 40 bytes, which matches biSize.
        byte[] buf = new byte[40];
        intToBytes(bmpheader.biSize, buf, 0);
        intToBytes(bmpheader.biWidth, buf, 4);
        intToBytes(bmpheader.biHeight, buf, 8);
        shortToBytes(bmpheader.biPlanes, buf, 12);
        shortToBytes(bmpheader.biBitCount, buf, 14);
        intToBytes(bmpheader.biCompression, buf, 16);
        intToBytes(bmpheader.biSizeImage, buf, 20);
        intToBytes(bmpheader.biXPelsPerMeter, buf, 24);
        intToBytes(bmpheader.biYPelsPerMeter, buf, 28);
        intToBytes(bmpheader.biClrUsed, buf, 32);
        intToBytes(bmpheader.biClrImportant, buf, 36);

        return buf;
    }


    public class RGBQUAD {

        int color;
    }

    /**
     * Least significant byte first, e.g. 118 (0x76) becomes 76 00 00 00.
     */
    public static void intToBytes(int n, byte[] buf, int pos) {
        buf[pos + 0] = (byte) ((n >> 0) & 0xFF);
        buf[pos + 1] = (byte) ((n >> 8) & 0xFF);
        buf[pos + 2] = (byte) ((n >> 16) & 0xFF);
        buf[pos + 3] = (byte) ((n >> 24) & 0xFF);
    }

    public static void colorToBytes32(int n, byte[] buf, int pos) {
        buf[pos + 0] = (byte) ((n >> 0) & 0xFF);//Blue
        buf[pos + 1] = (byte) ((n >> 8) & 0xFF);//Green
        buf[pos + 2] = (byte) ((n >> 16) & 0xFF);//Red
        buf[pos + 3] = (byte) ((n >> 24) & 0xFFl);//Alpha用不到作为预留
    }

    public static void colorToBytes24(int n, byte[] buf, int pos) {
        buf[pos + 0] = (byte) ((n >> 0) & 0xFF);
        buf[pos + 1] = (byte) ((n >> 8) & 0xFF);
        buf[pos + 2] = (byte) ((n >> 16) & 0xFF);
    }

    public static void colorToBytes8(int n, byte[] buf, int pos) {
        // Plain mean of the three channels, e.g. R 90, G 60, B 30 sum to 180 and give 60; the sum
        // is at most 765, so the quotient stays within 0..255 before the byte cast.
        int avg = ((n >> 0) & 0xFF) + ((n >> 8) & 0xFF) + ((n >> 16) & 0xFF);
        byte b = (byte) (avg / 3);
        buf[pos] = b;
    }

    public static void colorToBytes1(int[] data, byte[] buf, int byteIndex) {
        int dataSize = data.length;
        int pixelCount = BYTESIZE;
        // The last byte of a row may cover fewer than 8 pixels, e.g. width 10 with byteIndex 1
        // leaves 2 pixels, and its unused low bits stay 0.
        if (dataSize - BYTESIZE * byteIndex < BYTESIZE) {
            pixelCount = dataSize - BYTESIZE * byteIndex;
        }
        byte dst = 0;
        int pixelIndex;//当前byte的八个像素点索引
        int rgb;
        int paleIndex;
        // The channel sum ranges 0 to 765, so only light pixels pass 700: white at 765 gives 1,
        // while gray 200,200,200 at 600 gives 0.
        for (int i = 0; i < pixelCount; ++i) {
            pixelIndex = BYTESIZE * byteIndex + i;
            rgb = data[pixelIndex];
            //R一字节，B一字节，G一字节
            paleIndex = ((rgb >> 0) & 0xFF) + ((rgb >> 8) & 0xFF) + ((rgb >> 16) & 0xFF);

            //从左到右，一个像素一位，从高位到低位，不大于阀值为0（黑色），反之为1（白色）
            byte bit = (byte) (paleIndex > 700 ? 0x1 : 0x0);
            // Pixel i of the group goes to bit 7-i, so the leftmost pixel lands in the most
            // significant bit.
            bit = (byte) ((bit << (7 - i)) & 0xFF);
            dst |= bit;
        }
        buf[byteIndex] = dst;
    }

    public static void shortToBytes(short n, byte[] buf, int pos) {
        buf[pos + 0] = (byte) ((n >> 0) & 0xFF);
        buf[pos + 1] = (byte) ((n >> 8) & 0xFF);
    }

    /**
     * 将bitmap转灰色
     */
    public static Bitmap getGrayBitmap(Bitmap source) {
        int height = source.getHeight();
        // The result has the source size and ARGB_8888 storage, keeping 8 bits per channel.
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 makes the filter map each pixel to a gray with equal R, G and B, so the
        // 24-bit path writes gray and the 8-bit average equals that gray level.
        colorMatrix.setSaturation(0);// 设置饱和度
        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
        // 设置颜色变换效果
        paint.setColorFilter(colorMatrixFilter);
        // Drawing at 0,0 onto a bitmap of the same size passes every pixel through the filter; the
        // source bitmap is not modified.
        canvas.drawBitmap(source, 0, 0, paint);// 使用处理后的颜色画笔，把原bitmap画到新bitmap

        return bitmap;
    }
}
