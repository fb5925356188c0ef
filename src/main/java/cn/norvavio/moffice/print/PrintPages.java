/*
 * Turns a PrintSetting into an ordered list of page ranges and hands out zero-based page numbers
 * one at a time. Ranges are kept in one-based numbering (mStartPage); getNextPage subtracts the
 * offset and applies the odd/even filter. init must run first, because it reads the setting,
 * builds the ranges and resets the cursor (mCurRange, mCurPage). Page lookups and hasValidPage
 * move that cursor and the mPrinted counter.
 */
package cn.norvavio.moffice.print;

import android.os.RemoteException;

import cn.norvavio.base.assertion.KSAssert;
import cn.norvavio.moffice.service.base.print.PrintOutPages;
import cn.norvavio.moffice.service.base.print.PrintOutRange;
import cn.norvavio.moffice.service.base.print.PrintSetting;

import java.util.Vector;

public class PrintPages {
    PrintSetting mSetting;

    int mStartPage;
    int mPageCount;

    PrintOutPages mPrintOutPages;
    PrintOutRange mPrintOutRange;

    int mPrinted;
    /**
     * Open end used for the whole-document range, where the real page count is unknown.
     */
    static final int MAXPAGE = 999999999;

    public PrintPages() {
        mStartPage = 1;
        mPageCount = 0;
        mPrinted = 0;
    }

    public boolean init(PrintSetting setting) {
        mSetting = setting;
        mPrinted = 0;
        try {
            mPrintOutPages = mSetting.getPrintPageType();
            mPrintOutRange = mSetting.getPrintOutRange();
            if (!calRanges()) {
                return false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        calPageCount();
        return true;
    }

    /**
     * Drops reversed ranges and ranges entirely below page 1, and clamps a start below page 1 up
     * to it. For example, (0,0) is dropped and (0,5) becomes 1..5.
     */
    private void addRange(int start, int end) {

        if (end < start) {
            return;
        }
        if (end < mStartPage) {
            return;
        }
        if (start < mStartPage) {
            start = mStartPage;
        }

        mRanges.add(new RANGE(start, end));
    }

    Vector<RANGE> mRanges;

    int mCurRange;
    int mCurPage;

    private boolean calRanges() throws RemoteException {
        mRanges = new Vector<RANGE>();
        switch (mSetting.getPrintOutRange()) {
        case wdPrintFormTo: {
            // The from/to bounds are zero-based, so the offset is added here; typed page lists
            // below are already one-based.
            int start = mSetting.getPrintStart() + mStartPage;
            int end = mSetting.getPrintEnd() + mStartPage;
            KSAssert.assertEquals(start, end);
            addRange(start, end);
        }
            break;
        case wdPrintRangeOfPages: {
            // A trailing comma flushes the last token. Digits build start, or end after '-', and
            // any other character closes a range. For example, "1,3-5" gives 1..1 and 3..5, "5-3"
            // is dropped, and ",," adds nothing. Duplicates such as "2,2" stay as two ranges.
            String pages = mSetting.getPrintPages() + ",";
            int nlen = pages.length();
            int start = 0;
            int end = 0;
            boolean single = true;
            char ch;

            for (int i = 0; i < nlen; ++i) {
                ch = pages.charAt(i);
                if ((ch >= '0') && (ch <= '9')) {
                    if (single) {
                        start = start * 10 + (ch - '0');
                    } else {
                        end = end * 10 + (ch - '0');
                    }
                } else if (ch == '-') {
                    single = false;
                } else {
                    if (single) {
                        addRange(start, start);
                    } else {
                        addRange(start, end);
                    }
                    single = true;
                    start = 0;
                    end = 0;
                }
            }
        }
            break;

        case wdPrintAllDocument:
        default: {
            mRanges.add(new RANGE(0 + mStartPage, MAXPAGE));
        }
            break;
        }

        // With no usable range, init fails.
        if (mRanges.size() < 1) {
            return false;
        }

        mCurRange = 0;
        mCurPage = mRanges.elementAt(mCurRange).start;
        return true;
    }

    void calPageCount() {

        mPageCount = 0;

        try {
            // The whole-document range has an open end, so its count stays 0. Otherwise the range
            // lengths are summed: "1,3-5" gives 1 + 3 = 4.
            if (mSetting.getPrintOutRange() != PrintOutRange.wdPrintAllDocument) {
                for (int i = 0; i < mRanges.size(); ++i) {
                    RANGE range = mRanges.elementAt(i);
                    mPageCount += range.end - range.start + 1;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        resetPage();
    }

    void resetPage() {
        if (mRanges.size() < 1)
            return;
        mCurRange = 0;
        mCurPage = mRanges.elementAt(mCurRange).start;
        mPrinted = 0;
    }

    /**
     * Returns the current page and advances; when a range is exhausted it moves to the next
     * range's start, and it returns -1 once all ranges are used.
     */
    private int getNextPageInRange() {
        int maxRange = mRanges.size();
        if (mCurRange >= maxRange) {
            return -1;
        }
        if (mCurPage <= mRanges.elementAt(mCurRange).end) {
            return mCurPage++;
        } else {
            mCurRange++;
            if (mCurRange >= maxRange) {
                return -1;
            }
            mCurPage = mRanges.elementAt(mCurRange).start;
            return mCurPage++;
        }
    }

    protected int getNextPage() {
        int pageNumber;
        // mPrinted counts every call, including the one that finds no page.
        ++mPrinted;
        pageNumber = getNextPageInRange();

        if (mPrintOutPages != PrintOutPages.wdPrintAllPages) {
            // 只打印偶数页时余数为0，否则为1
            int remainder = (mPrintOutPages == PrintOutPages.wdPrintEvenPagesOnly) ? 0 : 1;
            // Filtering uses one-based numbers: odd-only over 1..5 yields 1, 3 and 5, returned as
            // 0, 2 and 4. At the end, -1 becomes -2, so callers test for a negative result.
            while ((pageNumber >= 0) && ((pageNumber % 2) != remainder)) {
                pageNumber = getNextPageInRange();
            }
        }
        return pageNumber - mStartPage;
    }

    public void setRangeOver() {
        // Skips to the next range index and leaves mCurPage unchanged.
        mCurRange++;
    }

    public int getStartPage() {
        return mStartPage;
    }

    public int getPrintPageCount() {
        return mPageCount;
    }

    public int getPrintedPageCount() {
        return mPrinted;
    }

    public boolean hasValidPage(int count) {

        if (mPrintOutRange == PrintOutRange.wdPrintFormTo) {
            return true;
        } else if ((mPrintOutRange == PrintOutRange.wdPrintAllDocument)) {
            if (count > 1) {
                return true;
            }
        }
        int nextPage;
        // Walks the ranges with getNextPage, so the cursor and mPrinted move. Once a page lies at
        // or beyond count, the rest of that range is skipped.
        while ((nextPage = getNextPage()) >= 0) {
            if (nextPage < count) {
                return true;
            }
            mCurRange++;
        }
        return false;
    }

    public int getMinPage() {

        int minPage = Integer.MAX_VALUE;
        for (int i = 0; i < mRanges.size(); ++i) {
            RANGE range = mRanges.elementAt(i);
            if (range.start < minPage) {
                minPage = range.start;
            }
        }
        // Returned zero-based, like getNextPage.
        return minPage - mStartPage;
    }

    public static boolean isPrintCurPage(PrintSetting printSetting) {
        try {
            return (printSetting.getPrintOutRange() == PrintOutRange.wdPrintFormTo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

}
