package cn.norvavio.moffice.service.base.print;

import cn.norvavio.moffice.util.EnumParcelable;

/** How many pages are printed on one sheet. */
public enum PagesNum implements EnumParcelable {
    num1, num2, num4, num6, num8, num9, num16;

    public static final Creator<PagesNum> CREATOR = new EnumCreator<>(PagesNum.class);
}
