package cn.norvavio.moffice.service.base.print;

import cn.norvavio.moffice.util.EnumParcelable;

/** How the pages fill a sheet: row by row, or one page repeated over the sheet. */
public enum PrintOrder implements EnumParcelable {
    left2Right, repeat;

    public static final Creator<PrintOrder> CREATOR = new EnumCreator<>(PrintOrder.class);
}
