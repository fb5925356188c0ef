/*
 * Builds a PDF out of page images. Each finished bitmap sheet is saved as a JPEG temp file and
 * appended to a PDFFile opened at the output path in onInit. The temp files are tracked in
 * mTmpFiles and deleted on close or cancel, after the PDF file itself is closed. close also fills
 * in the PDF's metadata.
 */
package cn.norvavio.moffice.print;

import android.graphics.Bitmap;
import android.os.RemoteException;

import cn.norvavio.core.runtime.Platform;
import cn.norvavio.imagetopdf.PDFFile;
import cn.norvavio.imagetopdf.obj.PDFInfo;
import cn.norvavio.moffice.service.base.print.PrintSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrintImagePDF extends PrintBitmap {
    PDFFile mPdfFile;
    String mTmpDir;
    private final List<File> mTmpFiles = new ArrayList<File>();

    public PrintImagePDF(IPrintDocument doc) {
        super(doc);
        mTmpDir = Platform.getTempDirectory();
    }

    /**
     * A failure reading the layout setting is only logged, but failing to open the output PDF
     * makes init return false.
     */
    boolean onInit(PrintSetting setting) {
        try {
            initPaperData(setting.getPagesPerSheet());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        mDoc.init(setting);
        try {
            mPdfFile = new PDFFile(mSetting.getOutputPath());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean close() {
        if (mPdfFile != null) {
            setPDFInfo(mPdfFile);
            try {
                mPdfFile.close();
                mPdfFile = null;
            } catch (IOException e) {
                e.printStackTrace();
                deleteTmpFiles();
                return false;
            }
        }
        deleteTmpFiles();
        return super.close();
    }

    public void cancel() {
        if (mPdfFile != null) {
            try {
                mPdfFile.close();
                mPdfFile = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        deleteTmpFiles();
        super.cancel();
    }

    /**
     * Runs after the base restores the canvas. The sheet is compressed at JPEG quality 85 and
     * added by file path. The file is recorded before writing, so it is deleted even if writing
     * fails. An IOException is logged and that sheet is left out of the PDF.
     */
    void endPage() {
        super.endPage();
        File imgFile;
        try {
            if (mBitmap != null) {
                imgFile = File.createTempFile("bitmap_", ".jpg", new File(mTmpDir));
                mTmpFiles.add(imgFile);
                final OutputStream fos = new FileOutputStream(imgFile);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                fos.close();
                mPdfFile.getPages().addPage(imgFile.getAbsolutePath());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void deleteTmpFiles() {
        for (File f : mTmpFiles) {
            f.delete();
        }
        mTmpFiles.clear();
    }

    /**
     * Sets the locale, author and producer, and sets both the creation and modification dates to
     * now.
     */
    private static void setPDFInfo(PDFFile pdfFile) {
        PDFInfo info = pdfFile.getInfo();
        info.setLocale(Locale.SIMPLIFIED_CHINESE);
        info.setAuthor("wps");
        info.setProducer("WPS Office");
        info.setCreationDate(new Date());
        info.setModData(new Date());
    }

}
