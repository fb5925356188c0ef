package cn.norvavio.moffice.print;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import cn.norvavio.base.io.MetricUtility;
import cn.norvavio.core.runtime.Platform;
import cn.norvavio.imagetopdf.PDFFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps as the pages of a PDF file: each becomes a JPEG page of the given size in points
 * (turned a quarter for a landscape page).
 */
public class PdfWriter {
    private PDFFile mFile;

    public boolean createPdf(String path) {
        try {
            mFile = new PDFFile(path);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean addPageObj(Bitmap bitmap, int width, int height, boolean isPortrait) {
        // PDFFile places images at 96 dpi, so the page gets the size asked for in points.
        int w = (int) MetricUtility.points2Pixels(width, 96);
        int h = (int) MetricUtility.points2Pixels(height, 96);
        Matrix m = new Matrix();
        m.setScale((float) (isPortrait ? w : h) / bitmap.getWidth(), (float) (isPortrait ? h : w) / bitmap.getHeight());
        if (!isPortrait) {
            m.postRotate(90);
        }
        Bitmap page = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        File jpeg = Platform.createTempFile("page_", ".jpg");
        try (OutputStream os = new FileOutputStream(jpeg)) {
            page.compress(Bitmap.CompressFormat.JPEG, 85, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            mFile.getPages().addPage(jpeg.getAbsolutePath());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            jpeg.delete();
        }
    }

    public void close() {
        try {
            mFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
