/*
 * Prints a document's pages onto sheets, either one page per sheet or a grid of 2, 4, 6, 8, 9 or
 * 16 pages per sheet. init reads the print settings, turns the paper, sizes a sheet in pixels and
 * derives the grid cell size. After that, printNextPage draws one sheet per call until it returns
 * false, and close releases the document. Subclasses choose the output by overriding startPage,
 * which supplies a sheet's canvas, endPage, which finishes it, and onInit; this base class
 * supplies no canvas. Which pages come next, and how many have been printed, comes from the
 * PrintPages held in mPrintRange.
 */
package cn.norvavio.moffice.print;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.RemoteException;

import cn.norvavio.base.io.MetricUtility;
import cn.norvavio.graphics.SizeF;
import cn.norvavio.moffice.service.base.print.PagesNum;
import cn.norvavio.moffice.service.base.print.PrintOrder;
import cn.norvavio.moffice.service.base.print.PrintOutPages;
import cn.norvavio.moffice.service.base.print.PrintOutRange;
import cn.norvavio.moffice.service.base.print.PrintSetting;

public class Print {
    /**
     * Defaults to 1 and is replaced by the setting's copy count in init.
     */
    public int mCopies = 1;
    boolean mDrawLines;
    /** 输出的真实页 */
    PrintOutPages mOutPages;
    PrintSetting mSetting;
    /**
     * Size of one grid cell in pixels, set by initPaperData from the sheet size and used as the
     * clip rectangle of each cell.
     */
    float mPageWidth;
    float mPageHeight;
    /**
     * Sheet size in pixels, derived in init from the paper size at 96 dpi.
     */
    float mBitmapWidth;
    float mBitmapHeight;
    int mPrintItem;
    IPrintDocument mDoc;
    /**
     * Paper size in points from the settings, possibly swapped by adjustPaper.
     */
    float mPaperWidth;
    float mPaperHeight;
    PrintOrder mPrintOrder;
    /**
     * Allocated only when the whole document is printed. Its single element is passed to drawPage
     * and read back by getProgress.
     */
    float[] mProgress;
    int mPagesPerSheet;
    /**
     * Set to true by initPaperData for the 2-, 6- and 8-up layouts, whose paper adjustPaper turns
     * to landscape.
     */
    boolean mTransverse;
    boolean mPrintAll;
    /**
     * Grid rows and columns of a sheet; 1 by 1 unless several pages share a sheet.
     */
    int mZoomRow;
    int mZoomCol;
    PrintPages mPrintRange;

    public Print(IPrintDocument doc) {
        mDoc = doc;
        mPrintRange = new PrintPages();
    }

    /**
     * Returns false when PrintPages rejects the settings or a remote setting read fails. On
     * success the document is initialised and the subclass's onInit decides the result.
     */
    public boolean init(PrintSetting setting) {
        if (!mPrintRange.init(setting))
            return false;
        mSetting = setting;
        try {
            mDrawLines = setting.getDrawLines();
            mOutPages = setting.getPrintPageType();

            mPaperWidth = setting.getPrintZoomPaperWidth();
            mPaperHeight = setting.getPrintZoomPaperHeight();
            mPrintOrder = setting.getPrintOrder();
            mPrintItem = setting.getPrintItem();
            mCopies = setting.getPrintCopies();
            mPrintAll = setting.getPrintOutRange() == PrintOutRange.wdPrintAllDocument;
            if (mPrintAll)
                mProgress = new float[1];
            // Order matters here: adjustPaper must swap the paper before the bitmap size is
            // derived from it, and initPaperData then divides that bitmap size into cells.
            adjustPaper(setting.getPagesPerSheet());
            // The cast truncates to whole pixels, even though the fields stay float.
            mBitmapWidth = (int) MetricUtility.points2Pixels(mPaperWidth, 96);
            mBitmapHeight = (int) MetricUtility.points2Pixels(mPaperHeight, 96);
            initPaperData(setting.getPagesPerSheet());
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        // A RemoteException above is logged and init returns false, so the document is not
        // initialised and onInit does not run.
        mDoc.init(mSetting);
        return onInit(setting);
    }

    /**
     * Hook for subclasses to set up their output after the base fields are filled; its result
     * becomes init's result.
     */
    boolean onInit(PrintSetting setting) {
        return true;
    }

    void onStart() {
    }

    void onEnd() {
    }

    /**
     * Draws one sheet per call and returns true while more sheets may follow. A RemoteException
     * while reading the layout setting ends printing by returning false.
     */
    public boolean printNextPage() {
        try {
            if (mSetting.getPagesPerSheet() == PagesNum.num1)
                return drawOnePerSheet();

            return drawMorePerSheet();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Fraction of the job done, from 0 to 1. When the whole document is printed, it is the value
     * left in mProgress; otherwise it is printed pages over pages to print, so 3 of 12 gives 0.25.
     */
    public float getProgress() {
        if (mPrintAll) {
            return mProgress[0];
        }
        final float size = mPrintRange.getPrintPageCount();
        return mPrintRange.getPrintedPageCount() / size;
    }

    public boolean print() {
        // Loops until printNextPage reports no more sheets, then closes, whatever the outcome.
        while (printNextPage()) {
        }

        return close();
    }

    public boolean print(IProgress iProgress) {
        // Cancelling only stops the loop; close still runs on what has been drawn.
        while (printNextPage())
            if (iProgress != null && iProgress.isCanceled())
                break;

        return close();
    }

    /**
     * Progress is reported as an integer. One step past the caller's current value is taken at the
     * start, and the rest up to 98 is spread over getProgress. For example, a current value of 4
     * gives pro 5 and remaining 93, so halfway through it sets (int)(5 + 0.5 × 93) = 51. Without
     * an IProgress the loop simply runs to the end.
     */
    public boolean initAndPrint(PrintSetting setting, IProgress iProgress) {
        int pro = 0;
        if (iProgress != null) {
            pro = iProgress.getProgress() + 1;
            iProgress.setProgress(pro);
        }

        if (!init(setting))
            return false;

        float remaining = 98 - pro;
        while (printNextPage()) {
            if (iProgress == null) {
                continue;
            }

            if (iProgress.isCanceled()) {
                break;
            }

            iProgress.setProgress((int) (pro + getProgress() * remaining));
        }

        return close();
    }

    public IPrintDocument getPrintDocument() {
        return mDoc;
    }

    /**
     * Subclasses supply the canvas of a new w by h sheet here; this base version supplies none.
     */
    Canvas startPage(float w, float h) {
        return null;
    }

    void endPage() {
    }

    int getPrintPageCount() {
        return mPrintRange.getPrintPageCount();
    }

    boolean isOnePagePerSheet() {
        return mPagesPerSheet == 1;
    }

    /**
     * Draws the same next page into each of the first pages cells of one sheet. If the document
     * cannot start that page, setRangeOver is called and true is returned without a sheet, so the
     * print loop goes on asking PrintPages for a page.
     */
    boolean drawRepeatSheet(int pages) {
        int pageIndex = mPrintRange.getNextPage();
        if (pageIndex < 0)
            return false;

        if (!mDoc.startPage(pageIndex)) {
            mPrintRange.setRangeOver();
            return true;
        }
        Canvas c = startPage((int) mBitmapWidth, (int) mBitmapHeight);
        RectF r = new RectF(0, 0, mPageWidth, mPageHeight);
        int i = 0;
        while (i < pages) {
            PointF pt = getLeftTopPoint(mBitmapWidth, mBitmapHeight, mZoomCol, mZoomRow, i);
            // Each cell is drawn with the origin moved to its top-left corner and clipped to one
            // cell, so the document draws as if on a page of mPageWidth by mPageHeight. save and
            // restore undo both before the next cell.
            c.save();
            c.translate(pt.x, pt.y);
            c.clipRect(r);
            mDoc.drawPage(c, mPrintItem, mProgress);
            c.restore();
            i++;
        }

        saveAndCloseSheet(c, mBitmapWidth, mBitmapHeight);
        endPage();
        mDoc.endPage();

        return true;
    }

    /**
     * Prints the next page on its own sheet and returns false once no pages remain. A page wider
     * than it is tall gets the sheet dimensions swapped, so a 793×1122 sheet becomes 1122×793 and
     * the sheet follows the page's orientation.
     */
    protected boolean drawOnePerSheet() {
        int pageIndex = mPrintRange.getNextPage();
        if (pageIndex < 0)
            return false;

        if (!mDoc.startPage(pageIndex)) {
            mPrintRange.setRangeOver();
            return true;
        }

        SizeF sz = mDoc.getPageSize(pageIndex);
        boolean landscape = (sz.width > sz.height);
        Canvas c = startPage((int) (landscape ? mBitmapHeight : mBitmapWidth),
                (int) (landscape ? mBitmapWidth : mBitmapHeight));
        mDoc.drawPage(c, mPrintItem, mProgress);
        endPage();
        mDoc.endPage();
        return true;
    }

    /**
     * Fills one sheet with up to mPagesPerSheet consecutive pages, in cell order. Pages the
     * document cannot start are passed over by calling setRangeOver and asking for the next one.
     * The canvas is opened only once a page is actually drawn, so an exhausted range produces no
     * empty sheet. Returns true only when every cell was filled; a partly filled last sheet is
     * still finished but returns false, which ends the print loop.
     */
    protected boolean drawMorePerSheet() {
        if (mPrintOrder == PrintOrder.repeat)
            return drawRepeatSheet(mPagesPerSheet);

        // 绘制多页
        Canvas c = null;
        float w = mBitmapWidth, h = mBitmapHeight;
        RectF r = new RectF(0, 0, mPageWidth, mPageHeight);
        int i = 0;
        boolean bret = false;
        while (i < mPagesPerSheet) {
            int pageNum = mPrintRange.getNextPage();
            if (pageNum < 0)
                break;

            while (!mDoc.startPage(pageNum)) {
                mPrintRange.setRangeOver();
                pageNum = mPrintRange.getNextPage();
                if (pageNum < 0)
                    break;
            }

            if (pageNum < 0)
                break;

            if (c == null)
                c = startPage((int) w, (int) h);

            PointF pt = getLeftTopPoint(w, h, mZoomCol, mZoomRow, i);
            c.save();
            c.translate(pt.x, pt.y);
            c.clipRect(r);
            mDoc.drawPage(c, mPrintItem, mProgress);
            // Each cell holds a different page, so the document's page ends right after it is
            // drawn, not after the sheet.
            mDoc.endPage();
            c.restore();
            i++;
        }

        // Only finish the sheet if at least one cell was drawn; with i at 0 the canvas was never
        // opened.
        if (i > 0) {
            saveAndCloseSheet(c, w, h);
            endPage();
        }

        bret = (i == mPagesPerSheet);
        return bret;
    }

    /**
     * Draws the cell borders as grid lines across the whole sheet: mZoomCol − 1 vertical lines and
     * mZoomRow − 1 horizontal ones. The 3 by 2 grid on a w of 1200 gets vertical lines at 400 and
     * 800 and one horizontal line at h/2. Nothing is drawn unless lines are enabled and the grid
     * has more than one cell.
     */
    protected void drawLines(Canvas c, float w, float h) {
        if (!mDrawLines)
            return;

        if (mZoomCol < 2 && mZoomRow < 2)
            return;

        Paint p = new Paint();
        p.setColor(0xff222222);
        p.setStrokeWidth(1);
        float x, y;
        float xx = w / mZoomCol;
        for (int i = 1; i < mZoomCol; i++) {
            x = xx * i;
            c.drawLine(x, 0, x, h, p);
        }
        float yy = h / mZoomRow;
        for (int i = 1; i < mZoomRow; i++) {
            y = yy * i;
            c.drawLine(0, y, w, y, p);
        }
    }

    /**
     * Hook run before a multi-page sheet is finished; the base version only adds the grid lines
     * and returns true.
     */
    protected boolean saveAndCloseSheet(Canvas c, float w, float h) {
        drawLines(c, w, h);
        return true;
    }

    /**
     * Top-left corner of cell index. left2Right fills rows first; any other order fills columns
     * first. In a 3 by 2 grid, index 4 is column 1, row 1 for left2Right, and column 2, row 0
     * otherwise.
     */
    protected PointF getLeftTopPoint(float w, float h, int zoomCol, int zoomLow, int index) {
        PointF pt = null;
        float w2 = w / zoomCol;
        float h2 = h / zoomLow;
        if (mPrintOrder == PrintOrder.left2Right) {
            pt = new PointF((index % zoomCol) * w2, (index / zoomCol) * h2);
        } else {
            pt = new PointF((index / zoomLow) * w2, (index % zoomLow) * h2);
        }
        return pt;
    }

    /**
     * Maps the pages-per-sheet setting to a grid of columns by rows and a cell size equal to the
     * sheet size divided by them. For example, 8 pages make 4 columns by 2 rows, each cell a
     * quarter of the width and half the height. Any other value, including one page per sheet,
     * leaves a 1 by 1 grid and does not touch the cell size.
     */
    protected void initPaperData(PagesNum num) {
        mZoomCol = 1;
        mZoomRow = 1;
        mTransverse = false;
        switch (num) {
            case num16:
                mZoomCol = 4;
                mZoomRow = 4;
                mPageHeight = mBitmapHeight / 4;
                mPageWidth = mBitmapWidth / 4;
                mPagesPerSheet = 16;
                break;

            case num9:
                mZoomCol = 3;
                mZoomRow = 3;
                mPageHeight = mBitmapHeight / 3;
                mPageWidth = mBitmapWidth / 3;
                mPagesPerSheet = 9;
                break;

            case num8:
                mZoomCol = 4;
                mZoomRow = 2;
                mPageHeight = mBitmapHeight / 2;
                mPageWidth = mBitmapWidth / 4;
                mPagesPerSheet = 8;
                mTransverse = true;
                break;

            case num4:
                mZoomCol = 2;
                mZoomRow = 2;
                mPageHeight = mBitmapHeight / 2;
                mPageWidth = mBitmapWidth / 2;
                mPagesPerSheet = 4;
                break;

            case num6:
                mZoomCol = 3;
                mZoomRow = 2;
                mPageHeight = mBitmapHeight / 2;
                mPageWidth = mBitmapWidth / 3;
                mPagesPerSheet = 6;
                mTransverse = true;
                break;

            case num2:
                mZoomCol = 2;
                mZoomRow = 1;
                mPageHeight = mBitmapHeight;
                mPageWidth = mBitmapWidth / 2;
                mPagesPerSheet = 2;
                mTransverse = true;
                break;
            default:
                mPagesPerSheet = 1;
                break;

        }
    }

    void rotatePaper() {
        float d = mPaperWidth;
        mPaperWidth = mPaperHeight;
        mPaperHeight = d;
    }

    /**
     * The 2-, 6- and 8-up grids, which have more columns than rows, get landscape paper. The
     * square 4-, 9- and 16-up grids get portrait paper. One page per sheet keeps the paper as set.
     */
    protected void adjustPaper(PagesNum num) {
        if (num == PagesNum.num2 || num == PagesNum.num6 || num == PagesNum.num8) {
            if (mPaperWidth < mPaperHeight)
                rotatePaper();
        } else if (num == PagesNum.num4 || num == PagesNum.num9 || num == PagesNum.num16) {
            if (mPaperWidth > mPaperHeight)
                rotatePaper();
        }
    }

    /**
     * Chooses a resolution from free heap in whole megabytes. Above 38 MB it is 300. Below that it
     * is 7 dpi per megabyte, so 20 MB gives 140. Otherwise it is 72, as when there is no headroom.
     */
    public static int getSuitableDPI() {
        int availMem = (int) (getAvailableMemorySize() / (1024 * 1024));
        if (availMem > 38) {
            return 300;
        } else if (availMem > 0 && 38 > availMem) {
            return availMem * 7;
        } else {
            return 72;
        }
    }

    /**
     * Heap the runtime could still add: the maximum heap minus the heap already claimed. Free
     * space inside the claimed heap is not counted.
     */
    public static long getAvailableMemorySize() {
        long maxMem = Runtime.getRuntime().maxMemory();
        long allocatedMem = Runtime.getRuntime().totalMemory();
        return maxMem - allocatedMem;
    }

    /**
     * Closes the document, if any, and reports success; the subclasses shown release their own
     * output before calling it.
     */
    public boolean close() {
        if (mDoc != null)
            mDoc.close();

        return true;
    }

    /**
     * Also just closes the document, without reporting a result.
     */
    public void cancel() {
        if (mDoc != null)
            mDoc.close();

    }

    /**
     * Returns null when the output path cannot be read.
     */
    public String getOutPath() {
        try {
            return mSetting.getOutputPath();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }
}
