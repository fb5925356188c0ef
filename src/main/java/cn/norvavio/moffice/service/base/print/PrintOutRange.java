package cn.norvavio.moffice.service.base.print;

import cn.norvavio.moffice.util.EnumParcelable;

/** Which pages are printed: all, from one page to another, or a list such as "1-3,5". */
public enum PrintOutRange implements EnumParcelable {
    wdPrintAllDocument, wdPrintFormTo, wdPrintRangeOfPages;

    public static final Creator<PrintOutRange> CREATOR = new EnumCreator<>(PrintOutRange.class);
}
