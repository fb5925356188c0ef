package cn.norvavio.moffice.service.base.print;

import cn.norvavio.moffice.service.base.print.PagesNum;
import cn.norvavio.moffice.service.base.print.PrintOrder;
import cn.norvavio.moffice.service.base.print.PrintOutPages;
import cn.norvavio.moffice.service.base.print.PrintOutRange;

/** What to print and where: pages, copies, paper, layout and output file (PrintSettingImpl holds them). */
interface PrintSetting {
    void setPrintPages(String pages);
    String getPrintPages();
    boolean getCollate();
    boolean getDrawLines();
    String getOutputPath();
    PagesNum getPagesPerSheet();
    int getPrintCopies();
    int getPrintEnd();
    PrintOrder getPrintOrder();
    PrintOutRange getPrintOutRange();
    PrintOutPages getPrintPageType();
    int getPrintStart();
    boolean getPrintToFile();
    float getPrintZoomPaperHeight();
    float getPrintZoomPaperWidth();
    void setCollate(boolean value);
    void setDrawLines(boolean value);
    void setOutputPath(String value);
    void setPagesPerSheet(in PagesNum value);
    void setPrintCopies(int value);
    void setPrintEnd(int value);
    void setPrintOrder(in PrintOrder value);
    void setPrintOutRange(in PrintOutRange value);
    void setPrintPageType(in PrintOutPages value);
    void setPrintStart(int value);
    void setPrintToFile(boolean value);
    void setPrintZoomPaperHeight(float value);
    void setPrintZoomPaperWidth(float value);
    void setPrintItem(int value);
    int getPrintItem();
    void setPrintName(String value);
    String getPrintName();
    void setPrintColor(boolean value);
    boolean getPrintColor();
    float getDrawProportion();
    void setDrawProportion(float value);
}
