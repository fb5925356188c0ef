/*
 * Turns a print setting into an ordered list of 1-based inclusive page ranges and walks them with
 * a cursor (mCurRange, mCurPage), yielding 0-based page indexes that can be filtered to odd or
 * even pages. init must run first: it builds the ranges, counts what will print, then rewinds the
 * cursor and mPrinted for the real pass.
 */
package cn.norvavio.moffice.print;

import android.os.RemoteException;

import cn.norvavio.moffice.service.base.print.PagesNum;
import cn.norvavio.moffice.service.base.print.PrintOrder;
import cn.norvavio.moffice.service.base.print.PrintOutPages;
import cn.norvavio.moffice.service.base.print.PrintSetting;

import java.util.Vector;

public class PrintRange {
	PrintSetting mSetting;
	Vector<RANGE> mRanges;
	
	int mCurPage;
	int mCurRange;
	int mStartPage = 1;
	
	int mPageCount = 0;
	int mPrinted = 0;
	
	/**
	 * Returns false if the setting cannot be read or no valid range remains.
	 */
	public boolean init(PrintSetting setting, int pageCount) {
		mSetting = setting;
		try {
			if (!calRanges(pageCount)) {
				return false;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
		calPageCount(pageCount);
		return true;
	}
	
	private void addRange(int start, int end, int page_count) {
		if (end < start) {
			return;
		}
		// With 10 pages, 8-15 is clamped to 8-10 and 12-15 is dropped.
		if (start - mStartPage < 0 || 
				start - mStartPage > page_count - 1) {
			return;
		}
		if (end - mStartPage > page_count - 1) {
			end = mStartPage + page_count - 1;
		}
		mRanges.add(new RANGE(start, end));
	}
	
	private boolean calRanges(int pageCount) throws RemoteException {
		mRanges = new Vector<RANGE>();
		switch (mSetting.getPrintOutRange()) {
		case wdPrintRangeOfPages:
			int success = 0;
			boolean valid = true;
			String pages = mSetting.getPrintPages();
			// The added comma flushes the last entry; digits before a '-' form the start and
			// digits after it the end, so "1,3-5" yields 1-1 and 3-5, while 0 or empty entries are
			// dropped by addRange.
			pages += ",";
			int len = pages.length();
			for (int i = 0, j = 0; i < len; i++) {
				char c = pages.charAt(i);
				if (c >= '0' && c <= '9') {
					if (valid) {
						success = success * 10 + (c - '0');
					} else {
						j = j * 10 + (c - '0');
					}
				} else if (c != '-') {
					// any other character ends the current page or page range
					if (valid) {
						addRange(success, success, pageCount);
					} else {
						addRange(success, j, pageCount);
					}
					valid = true;
					success = j = 0;
				} else {
					valid = false;
				}
			}
			break;
		case wdPrintFormTo:
			// Start and end are stored 0-based, so 0 to 4 selects pages 1-5.
			int from = mSetting.getPrintStart() + mStartPage;
			int to = mSetting.getPrintEnd() + mStartPage;
			addRange(from, to, pageCount);
			break;
		case wdPrintAllDocument:
		default:
			mRanges.add(new RANGE(0 + mStartPage, pageCount - 1 + mStartPage));
			break;
		}
		if (mRanges.size() < 1) {
			return false;
		}
		mCurRange = 0;
		mCurPage = mRanges.elementAt(0).start;
		return true;
	}

	int getPagesPerSheet(PagesNum nup) {
		int nt = 1;
		switch (nup) {
		case num6:
			nt = 6;
			break;
		case num9:	
			nt = 9;
			break;
		case num2:
			nt = 2;
			break;
		case num4:
			nt = 4;
			break;
		case num16:
			nt = 16;
			break;
		case num8:
			nt = 8;
			break;
		default:
			break;
		}
		return nt;
	}
	
	void calPageCount(int page_limit) {
		try {
			PrintOutPages printPageType = mSetting.getPrintPageType();
			mPageCount = 0;
			int n;
			for (;;) {
				n = getNextPage(printPageType);
				if (n < 0) {
					break;
				}
				if (n < page_limit) {
					mPageCount ++;
				}
			}
			int pagePerSheet = getPagesPerSheet(mSetting.getPagesPerSheet());
			if (mSetting.getPrintOrder() != PrintOrder.repeat) {
				int remain = 0;
				if (pagePerSheet > 1) {
					// Rounds up to whole sheets unless the order is repeat: 7 pages at 4 per sheet
					// give 2 sheets.
					remain = mPageCount % pagePerSheet;
					mPageCount = mPageCount / pagePerSheet;
					if (remain > 0) {
						mPageCount++;
					}
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		resetPage();
	}
	
	void resetPage() {
		if (mRanges.size() < 1) {
			return;
		}
		mCurRange = 0;
		mCurPage = mRanges.elementAt(0).start;
		mPrinted = 0;
	}
	
	/**
	 * Yields the current page and advances, jumping to the next range's start once an end is
	 * passed; ranges are not sorted or merged, so "1,1" yields page 1 twice. Returns -1 after the
	 * last range.
	 */
	private int getNextPage() {
		int total = mRanges.size();
		if (mCurRange >= total) {
			return -1;
		}
		if (mCurPage <= mRanges.elementAt(mCurRange).end) {
			return mCurPage++;
		} else {
			if (++mCurRange >= total) {
				return -1;
			}
			mCurPage = mRanges.elementAt(mCurRange).start;
			return mCurPage++;
		}
	}
	
	protected int getNextPage(PrintOutPages type) {
		mPrinted ++;
		int page = getNextPage();
		if (type != PrintOutPages.wdPrintAllPages) {
			boolean evenOnly = type == PrintOutPages.wdPrintEvenPagesOnly;
			// Even-only keeps pages with remainder 0; any other filtering type keeps odd 1-based
			// pages.
			while (page >= 0 && (page % 2 != 1 - (evenOnly ? 1 : 0))) {
				page = getNextPage();
			}
		}
		// Once exhausted this is -1 - mStartPage, still negative, which ends the counting loop.
		return page - mStartPage;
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
	
	public boolean hasValidPage() {
		return mPageCount > 0 ? true : false;
	}
}
