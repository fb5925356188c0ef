package cn.norvavio.moffice.print;

import android.graphics.Canvas;

import cn.norvavio.graphics.SizeF;
import cn.norvavio.moffice.service.base.print.PrintSetting;

/**
 * A document as the print engine prints it: the engine that has it open draws its pages.
 */
public interface IPrintDocument {
    void init(PrintSetting setting);

    /** Readies page pageIndex (from 0); false when it cannot be printed. */
    boolean startPage(int pageIndex);

    /** Draws the started page onto the canvas; progress[0] may be raised for a whole-document print. */
    void drawPage(Canvas canvas, int printItem, float[] progress);

    void endPage();

    /** The page's size in points. */
    SizeF getPageSize(int pageIndex);

    void close();
}
