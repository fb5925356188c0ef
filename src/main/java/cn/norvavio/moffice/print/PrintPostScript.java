/*
 * Writes a PostScript file with one bitmap image per page. Each page gets a setpagedevice header
 * with paper size, orientation and optional copies and collation. Next come a scale and an image
 * matrix that stretch the bitmap over the page, then the pixel data as hex text and showpage.
 * addPage sends JPEG data through ASCIIHexDecode and DCTDecode filters; addPageUncompress writes
 * raw RGB hex. createDocument must come first, and setPageCopies after it, since createDocument
 * resets copies and collation.
 */
package cn.norvavio.moffice.print;

import android.graphics.Bitmap;
import android.util.Log;

import cn.norvavio.moffice.util.FileUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;

public class PrintPostScript implements IPrintExport {
    private static final char SPACE = ' ';
    private static final char RETURN = '\n';

    private final static String SHOW_PAGE = RETURN + "showpage" + RETURN;

    private final static String PAGE_PORTRAIT = "/Orientation" + SPACE + "0";
    private final static String PAGE_LANDSCAPE = "/Orientation" + SPACE + "3";

    private final static String PAGE_COPIES = "/NumCopies" + SPACE;
    private final static String PAGE_COLLATE = "/Collate" + SPACE;

    private final static short BMP_HEX_DECODE = 0;
    private final static short JPEG_HEX_DCT_DECODE = 1;

    /**
     * Marks the end of the hex data for the ASCIIHexDecode filter.
     */
    private final static char IMAGE_END_FLAG = '>';

    private int mPageCopies;
    private boolean mCollate;

    private StringBuffer mDataBuffer = null;
    private BufferedWriter mPsWriter = null;
    private boolean isOpen = false;

    @Override
    public boolean createDocument(String filePath) {
        File file = new File(filePath);
        try {
            FileUtil.newFile(file.getPath());
            mPsWriter = new BufferedWriter(new FileWriter(file));
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("print", "open ps file failed");
            return false;
        }

        // The text buffer is created once and reused for each header and hex line across
        // documents.
        if (mDataBuffer == null) {
            mDataBuffer = new StringBuffer(1024);
        }

        // Defaults for every new document: one copy, collated.
        mPageCopies = 1;
        mCollate = true;
        isOpen = true;
        return true;
    }

    @Override
    public void closeDocument() {
        if (!isOpen) {
            return;
        }

        try {
            mPsWriter.flush();
            mPsWriter.close();
        } catch (Exception e) {
            Log.w("print", "print ps failed");
            // The writer is closed and dropped on failure. isOpen becomes false in either case.
            try {
                mPsWriter.close();
            } catch (Exception ignored) {
            }
            mPsWriter = null;
        }
        isOpen = false;
    }

    @Override
    public void destroy() {
        mDataBuffer = null;
        mPsWriter = null;
    }

    public void setPageCopies(int pageCopies, boolean collate) {
        // Zero or negative counts become 1, and copies are written to the header only when above
        // 1.
        if (pageCopies <= 1) {
            pageCopies = 1;
        }

        mPageCopies = pageCopies;
        mCollate = collate;
    }

    @Override
    public boolean addPage(Bitmap bitmap, int paperWidth, int paperHeight,
            boolean isPortrait) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the data is then hex-encoded for DCTDecode
            // to read.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // The header is built in mDataBuffer and turned into a String before the loop below
            // clears the buffer for hex lines.
            mPsWriter.write(genPsHeader(bitmapWidth, bitmapHeight, paperWidth,
                    paperHeight, isPortrait, JPEG_HEX_DCT_DECODE));

            byte[] bitmapBuffer = out.toByteArray();
            int startPos = 0;
            // Each line covers width * 16 JPEG bytes, two hex characters each. For a 100-pixel
            // width, 1600 bytes give 3200 characters. With 5000 bytes, the lines start at 0, 1600,
            // 3200 and 4800, and the last holds 200 bytes.
            int outputLen = bitmapWidth * 16;
            while (startPos < bitmapBuffer.length) {
                mDataBuffer.setLength(0);
                bytesToHexString(bitmapBuffer, startPos, startPos + outputLen,
                        mDataBuffer);
                mPsWriter.write(mDataBuffer.toString());
                mPsWriter.write(RETURN);
                startPos += outputLen;
            }

            mPsWriter.write(IMAGE_END_FLAG);
            mPsWriter.write(SHOW_PAGE);

            return true;
        } catch (Exception e) {
            Log.w("print", "print ps failed");
            return false;
        } catch (OutOfMemoryError err) {
            Log.w("print", "out of memory error");
            return false;
        }

    }

    /**
     * Writes one hex line per row, six characters per pixel (red, green, blue), with alpha
     * dropped. The header's read procedure consumes 3 * width bytes per call, matching one row.
     */
    public boolean addPageUncompress(Bitmap bitmap, int paperWidth,
            int paperHeight, boolean isPortrait) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        try {
            mPsWriter.write(genPsHeader(bitmapWidth, bitmapHeight, paperWidth,
                    paperHeight, isPortrait, BMP_HEX_DECODE));
            for (int i = 0; i < bitmap.getHeight(); i++) {
                mDataBuffer.setLength(0);
                for (int j = 0; j < bitmap.getWidth(); j++) { // 像素
                    rgbToHexString(bitmap.getPixel(j, i), mDataBuffer);
                }
                mPsWriter.write(mDataBuffer.toString());
                mPsWriter.write(RETURN);
            }
            mPsWriter.write(SHOW_PAGE);
            return true;
        } catch (Exception e) {
            Log.w("print", "print ps failed");
            return false;
        }
    }

    private String genPsHeader(int bitmapWidth, int bitmapHeight,
            int paperWidth, int paperHeight, boolean isPortrait,
            short imageDecode) {
        mDataBuffer.setLength(0);
        mDataBuffer.append("<</PageSize").append(SPACE);
        // PageSize takes the paper size in points; Orientation is 0 for portrait and 3 otherwise.
        mDataBuffer.append('[').append(paperWidth).append(SPACE)
                .append(paperHeight).append(']').append(SPACE);
        if (isPortrait) {
            mDataBuffer.append(PAGE_PORTRAIT);
        } else {
            mDataBuffer.append(PAGE_LANDSCAPE);
        }
        if (mPageCopies > 1) {
            // mCollate is appended as true or false, which PostScript reads as a boolean.
            mDataBuffer.append(SPACE).append(PAGE_COPIES).append(mPageCopies)
                    .append(SPACE).append(PAGE_COLLATE).append(mCollate);
        }
        mDataBuffer.append(">> setpagedevice").append(RETURN);

        // Scaling by the paper size maps the unit square onto the full page.
        mDataBuffer.append(paperWidth).append(SPACE).append(paperHeight)
                .append(" scale").append(RETURN);

        // The image is 8 bits per component. The matrix [w 0 0 -h 0 h] maps it onto the unit
        // square with the first row at the top.
        mDataBuffer.append(bitmapWidth).append(SPACE).append(bitmapHeight)
                .append(" 8 [").append(bitmapWidth).append(" 0 0 -")
                .append(bitmapHeight).append(" 0 ").append(bitmapHeight)
                .append(']').append(RETURN);

        if (imageDecode == JPEG_HEX_DCT_DECODE) {
            mDataBuffer
                    .append("currentfile")
                    .append(RETURN)
                    .append("/ASCIIHexDecode filter")
                    .append(RETURN)
                    .append("/DCTDecode filter")
                    .append(RETURN)
                    // A single data source with three color components.
                    .append("false 3 colorimage").append(RETURN);
        } else {
            mDataBuffer.append("{currentfile").append(SPACE).append(3)
                    .append(SPACE).append(bitmapWidth).append(" mul string")
                    .append(" readhexstring").append(SPACE).append("pop}")
                    .append(" bind").append(RETURN).append(" false 3")
                    .append(" colorimage").append(RETURN);
        }
        return mDataBuffer.toString();
    }

    private static void bytesToHexString(byte[] bytes, int startPos,
            int endPos, StringBuffer buffer) {
        int intBytes;
        while (startPos < endPos) {
            // The last chunk may end past the array, so the loop stops at the data's end.
            if (startPos >= bytes.length) {
                break;
            }

            // A negative byte is sign-extended, but masking each nibble with 0x0f still gives the
            // right digits: -16 (0xF0) yields "f0".
            intBytes = bytes[startPos];
            buffer.append(toHexChar((intBytes >>> 4) & 0x0f));
            buffer.append(toHexChar(intBytes & 0x0f));
            ++startPos;
        }
    }

    private static void rgbToHexString(int color, StringBuffer buffer) {
        byteToHexString((byte) ((color >> 16) & 0xFF), buffer);
        byteToHexString((byte) ((color >> 8) & 0xFF), buffer);
        byteToHexString((byte) (color & 0xFF), buffer);
    }

    private static void byteToHexString(byte bytes, StringBuffer buffer) {
        buffer.append(toHexChar((bytes >>> 4) & 0x0f));
        buffer.append(toHexChar(bytes & 0x0f));
    }

    private static char toHexChar(int i) {
        // Every caller masks to 0..15 first; the NUL return covers only other values.
        if ((0 <= i) && (i < 16)) {
            return (char) ((i < 10) ? ('0' + i) : ('a' + i - 10));
        } else {
            return '\0';
        }
    }

}
