/*
 * Prints sheets as pages of an Android PrintedPdfDocument: each startPage opens a numbered PDF
 * page whose canvas receives the drawing, and endPage finishes it. When built with a Context, it
 * creates the PDF itself in onInit from the colour mode and paper size in the settings. On close
 * it writes that PDF to the output path and closes it. When built with an existing
 * PrintedPdfDocument, no Context is kept, so close and cancel leave that document open and
 * unwritten for its owner.
 */
package cn.norvavio.moffice.print;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.PageInfo;
import android.os.RemoteException;
import android.print.PrintAttributes;
import android.print.PrintAttributes.MediaSize;
import android.print.pdf.PrintedPdfDocument;

import cn.norvavio.base.io.MetricUtility;
import cn.norvavio.moffice.service.base.print.PrintSetting;

import java.io.FileOutputStream;
import java.io.IOException;

public class PrintDocuments extends Print {
    PdfDocument.Page mPdfPage;
    PrintedPdfDocument mPdfDocument;
    Context mContext;
    /**
     * Next PDF page number, starting at 0 and incremented per sheet.
     */
    int mPage = 0;

    public PrintDocuments(IPrintDocument doc, Context context) {
        super(doc);
        mContext = context;
    }

    public PrintDocuments(IPrintDocument doc, PrintedPdfDocument document) {
        super(doc);
        mPdfDocument = document;
    }

    /**
     * The result is false if either writing the PDF or the base close fails. The PDF is closed
     * even when writing failed.
     */
    public boolean close() {
        boolean written = true;
        if (mContext != null && mPdfDocument != null) {
            written = writePdfToFile();
            mPdfDocument.close();
            mPdfDocument = null;
        }
        return super.close() && written;
    }

    public void cancel() {
        if (mContext != null && mPdfDocument != null) {
            mPdfDocument.close();
            mPdfDocument = null;
        }

        super.cancel();
    }

    /**
     * Keeps a document passed to the constructor; otherwise it creates one, and init fails if that
     * returns null.
     */
    boolean onInit(PrintSetting setting) {
        if (mPdfDocument == null)
            mPdfDocument = createPrintedPdfDocument(setting, mContext);

        return mPdfDocument != null;
    }

    Canvas startPage(float w, float h) {
        PageInfo pageInfo = new PageInfo.Builder((int) w, (int) h, mPage++).create();
        mPdfPage = mPdfDocument.startPage(pageInfo);
        return mPdfPage.getCanvas();
    }

    void endPage() {
        if (mPdfPage != null) {
            mPdfDocument.finishPage(mPdfPage);
            mPdfPage = null;
        }
    }

    /**
     * Returns null when a setting cannot be read. Margins are set to none.
     */
    PrintedPdfDocument createPrintedPdfDocument(PrintSetting setting, Context context) {
        PrintAttributes attributes = null;
        try {
            attributes = new PrintAttributes.Builder()
                    .setColorMode(setting.getPrintColor() ? PrintAttributes.COLOR_MODE_COLOR
                            : PrintAttributes.COLOR_MODE_MONOCHROME)
                    .setMediaSize(
                            getMediaSize(setting.getPrintZoomPaperWidth(),
                                    setting.getPrintZoomPaperHeight()))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }

        return new PrintedPdfDocument(context, attributes);
    }

    public PrintedPdfDocument getPdfDocument() {
        return mPdfDocument;
    }

    /**
     * The stream is closed in the finally block even if writeTo throws. An IOException from
     * opening, writing or closing is logged and gives false.
     */
    public boolean writePdfToFile() {
        try {
            FileOutputStream fos = null;
            try {
                // If the output path cannot be read, fos stays null, nothing is written and false is returned.
                fos = new FileOutputStream(mSetting.getOutputPath());
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            if (fos != null && mPdfDocument != null) {
                try {
                    mPdfDocument.writeTo(fos);
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                }
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when the media size is strictly smaller than w and h in both width and height,
     * measured in thousandths of an inch.
     */
    private static boolean checkSize(MediaSize s, float w, float h) {
        if (s.getWidthMils() < w && s.getHeightMils() < h)
            return true;
        return false;
    }

    /**
     * Converts the paper size from points to thousandths of an inch. It then scans the ISO A sizes
     * from largest to smallest and returns the first one strictly smaller than the paper in both
     * width and height. Paper too small for even the smallest size falls back to A4.
     */
    public static MediaSize getMediaSize(float w, float h) {
        w = MetricUtility.Points2Inches(w) * 1000;
        h = MetricUtility.Points2Inches(h) * 1000;
        MediaSize[] sizes = {
                MediaSize.ISO_A0, MediaSize.ISO_A1, MediaSize.ISO_A2, MediaSize.ISO_A3,
                MediaSize.ISO_A4, MediaSize.ISO_A5, MediaSize.ISO_A6, MediaSize.ISO_A7,
                MediaSize.ISO_A8, MediaSize.ISO_A9, MediaSize.ISO_A10
        };

        for (int i = 0; i < sizes.length; ++i) {
            if (checkSize(sizes[i], w, h))
                return sizes[i];
        }

        return MediaSize.ISO_A4;
    }
}
