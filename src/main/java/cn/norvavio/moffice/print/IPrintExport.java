package cn.norvavio.moffice.print;

import android.graphics.Bitmap;

/**
 * A file that printed sheets are written to, one bitmap a page.
 */
public interface IPrintExport {
    boolean createDocument(String filePath);

    void closeDocument();

    boolean addPage(Bitmap bitmap, int width, int height, boolean isPortrait);

    void destroy();
}
