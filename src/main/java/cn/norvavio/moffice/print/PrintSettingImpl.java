/*
 * Holds one print job's options as plain fields behind the PrintSetting binder stub, so they can
 * be set and read through that interface. Each getter returns its field and each setter stores the
 * value without checks; validation happens where values are used, such as PrintRange, which turns
 * range, pages, page type, order and pages-per-sheet into the pages to print.
 */
package cn.norvavio.moffice.print;

import android.os.RemoteException;

import cn.norvavio.base.Paper;
import cn.norvavio.moffice.service.base.print.PagesNum;
import cn.norvavio.moffice.service.base.print.PrintOrder;
import cn.norvavio.moffice.service.base.print.PrintOutPages;
import cn.norvavio.moffice.service.base.print.PrintOutRange;
import cn.norvavio.moffice.service.base.print.PrintSetting;

public class PrintSettingImpl extends PrintSetting.Stub {
	/**
	 * By default the whole document, every page, one copy, collated.
	 */
	PrintOutRange mPrintOutRange = PrintOutRange.wdPrintAllDocument;
	PrintOutPages mPrintOutPages = PrintOutPages.wdPrintAllPages;
	int mCopies = 1;
	/**
	 * Offsets, not page numbers: PrintRange adds its start page of 1, so mTo 2 means page 3.
	 */
	int mFrom = 0;
	int mTo = 0;
	/**
	 * Comma-separated pages or a-b ranges, read only when the range is the page list; null until
	 * set.
	 */
	String mPages = null;
	boolean mCollate = true;
	
	boolean mPrintToFile = false;
	String mOutputPath = null;
	
	/**
	 * Paper size for zoomed printing starts as A4.
	 */
	float mPrintZoomPaperWidth = Paper.paper_A4.width;
	float mPrintZoomPaperHeight = Paper.paper_A4.height;
	float mDrawProportion = 1;
	/**
	 * num1 maps to one page per sheet in PrintRange, like any value it does not list.
	 */
	PagesNum mPagesPerSheet = PagesNum.num1;
	/**
	 * Only repeat stops PrintRange from grouping counted pages into sheets.
	 */
	PrintOrder mPrintOrder = PrintOrder.left2Right;
	boolean mDrawLines = false;
	int mPrintItem = 1;
	/**
	 * Name and colour start as null and false.
	 */
	String mName;
	boolean mColor;

	/**
	 * Stored as given; empty or malformed text can leave PrintRange with no valid range, making
	 * its init return false.
	 */
	@Override
	public void setPrintPages(String pages) {
		mPages = pages;
	}

	@Override
	public String getPrintPages() {
		return mPages;
	}

	@Override
	public boolean getCollate() throws RemoteException {
		return mCollate;
	}

	@Override
	public boolean getDrawLines() throws RemoteException {
		return mDrawLines;
	}

	@Override
	public String getOutputPath() throws RemoteException {
		return mOutputPath;
	}
	
	@Override
	public PagesNum getPagesPerSheet() throws RemoteException {
		return mPagesPerSheet;
	}

	@Override
	public int getPrintCopies() throws RemoteException {
		return mCopies;
	}

	@Override
	public int getPrintEnd() throws RemoteException {
		return mTo;
	}
	
	@Override
	public PrintOrder getPrintOrder() throws RemoteException {
		return mPrintOrder;
	}

	@Override
	public PrintOutRange getPrintOutRange() throws RemoteException {
		return mPrintOutRange;
	}

	@Override
	public PrintOutPages getPrintPageType() throws RemoteException {
		return mPrintOutPages;
	}

	@Override
	public int getPrintStart() throws RemoteException {
		return mFrom;
	}

	@Override
	public boolean getPrintToFile() throws RemoteException {
		return mPrintToFile;
	}

	@Override
	public float getPrintZoomPaperHeight() throws RemoteException {
		return mPrintZoomPaperHeight;
	}

	@Override
	public float getPrintZoomPaperWidth() throws RemoteException {
		return mPrintZoomPaperWidth;
	}

	@Override
	public void setCollate(boolean value) throws RemoteException {
		mCollate = value;
	}

	@Override
	public void setDrawLines(boolean value) throws RemoteException {
		mDrawLines = value;
	}

	@Override
	public void setOutputPath(String value) throws RemoteException {
		mOutputPath = value;
	}
	
	@Override
	public void setPagesPerSheet(PagesNum value) throws RemoteException {
		mPagesPerSheet = value;
	}

	@Override
	public void setPrintCopies(int value) throws RemoteException {
		mCopies = value;
	}

	/**
	 * Nothing here keeps the end at or after the start; PrintRange drops a from-to range whose end
	 * is lower.
	 */
	@Override
	public void setPrintEnd(int value) throws RemoteException {
		mTo = value;
	}

	@Override
	public void setPrintOrder(PrintOrder value) throws RemoteException {
		mPrintOrder = value;
	}

	@Override
	public void setPrintOutRange(PrintOutRange value) throws RemoteException {
		mPrintOutRange = value;
	}

	/**
	 * Any value other than all pages or even-only makes PrintRange print odd pages only.
	 */
	@Override
	public void setPrintPageType(PrintOutPages value) throws RemoteException {
		mPrintOutPages = value;
	}
	
	@Override
	public void setPrintStart(int value) throws RemoteException {
		mFrom = value;
	}

	@Override
	public void setPrintToFile(boolean value) throws RemoteException {
		mPrintToFile = value;
	}

	@Override
	public void setPrintZoomPaperHeight(float value) throws RemoteException {
		mPrintZoomPaperHeight = value;
	}

	@Override
	public void setPrintZoomPaperWidth(float value) throws RemoteException {
		mPrintZoomPaperWidth = value;
	}

	@Override
	public void setPrintItem(int value) throws RemoteException {
		mPrintItem =  value;
	}

	@Override
	public int getPrintItem() throws RemoteException {
		return mPrintItem;
	}
	
	@Override
	public void setPrintName(String value) throws RemoteException {
		mName =  value;
	}

	@Override
	public String getPrintName() throws RemoteException {
		return mName;
	}
	
	@Override
	public void setPrintColor(boolean value) throws RemoteException {
		mColor = value;
	}

	@Override
	public boolean getPrintColor() throws RemoteException {
		return mColor;
	}

	@Override
	public float getDrawProportion() throws RemoteException {
		return mDrawProportion;
	}

	@Override
	public void setDrawProportion(float value) throws RemoteException {
		mDrawProportion = value;
	}
}
