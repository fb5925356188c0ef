/*
 * Prints through the PrintBitmap base: each page is drawn onto a bitmap, and endPage streams it
 * into a PostScript file through PrintPostScript. onInit opens the file at the setting's output
 * path and applies copies and collation. close and cancel finish the file before the base cleanup.
 */
package cn.norvavio.moffice.print;

import android.graphics.Canvas;
import android.os.RemoteException;

import cn.norvavio.moffice.service.base.print.PrintSetting;

public class PrintPS extends PrintBitmap {
    PrintPostScript mPrintExport;

    public PrintPS(IPrintDocument doc) {
        super(doc);
    }

    @Override
    protected boolean onInit(PrintSetting setting) {
        String filePath;
        try {
            filePath = setting.getOutputPath();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        mPrintExport = new PrintPostScript();
        if (mPrintExport.createDocument(filePath)) {
            try {
                // A failure here is only logged; the export keeps the createDocument defaults of
                // one copy, collated.
                mPrintExport.setPageCopies(setting.getPrintCopies(), setting.getCollate());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return true;
        }

        mPrintExport.closeDocument();
        mPrintExport = null;
        return false;
    }

    @Override
    protected boolean drawOnePerSheet() {

        int pageNumber = mPrintRange.getNextPage();

        if (pageNumber < 0) {
            return false;
        }

        // A page the document cannot start ends the current range but still returns true; only a
        // negative page number returns false.
        if (!mDoc.startPage(pageNumber)) {
            mPrintRange.setRangeOver();
            return true;
        }
        Canvas canvas = startPage(mBitmapWidth, mBitmapHeight);
        mDoc.drawPage(canvas, mPrintItem, mProgress);

        endPage();

        mDoc.endPage();

        return true;
    }

    @Override
    void endPage() {
        super.endPage();
        if (mBitmap != null) {
            // Paper size is truncated to whole points, and the page is always written as portrait.
            mPrintExport.addPage(mBitmap, (int)mPaperWidth, (int)mPaperHeight, true);
        }
    }

    @Override
    public boolean close() {

        if (mPrintExport != null) {
            mPrintExport.closeDocument();
            mPrintExport = null;
        }
        return super.close();
    }

    @Override
    public void cancel() {
        close();
        super.cancel();
    }

}
