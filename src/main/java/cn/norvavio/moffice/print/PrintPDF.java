/*
 * Exports printed pages as a PDF by forwarding each bitmap to a PdfWriter; pages are accepted only
 * while a document is open.
 */
package cn.norvavio.moffice.print;

import android.graphics.Bitmap;

public class PrintPDF implements IPrintExport {

	private boolean isOpen = false;
	private PdfWriter writer = new PdfWriter();

	@Override
	public boolean createDocument(String filePath) {
		isOpen = writer.createPdf(filePath);
		return isOpen;
	}

	@Override
	public void closeDocument() {
		// The open flag makes repeated closes harmless.
		if (isOpen) {
			writer.close();
			isOpen = false;
		}

	}

	/**
	 * 将位图作为一页写入pdf
	 */
	@Override
	public boolean addPage(Bitmap drawable, int width, int height,
			boolean isPortrait) {
		if (!isOpen) {
			return false;
		}

		return writer.addPageObj(drawable, width, height, isPortrait);
	}

	@Override
	public void destroy() {
		writer = null;
	}
}
