/*
 * Controls a client can grey out or hide. Each one crosses processes as its ordinal and fromValue
 * turns it back, so reordering or inserting constants changes what a value means.
 */
package cn.norvavio.moffice.client;

import cn.norvavio.moffice.util.EnumParcelable;

/**
 * 客户端可以灰化或隐藏的控件（视图选项卡、按钮）；值为声明顺序，可用 fromValue 取回，跨进程时按此值传递
 */
public enum ViewType implements EnumParcelable {
    VT_FILE_SHARE,
    VT_MENU_FILE,
    VT_MENU_REVIEW,
    VT_REVIEW_MODIFY_USERNAME,
    VT_REVIEW_ENTERREVISEMODE,
    VT_REVIEW_EXITREVISEMODE,
    VT_REVIEW_ACCEPTALLREVISIONS,
    VT_REVIEW_REJECTALLREVISIONS;

    public static ViewType fromValue(int value) {
        return values()[value];
    }

    public static final Creator<ViewType> CREATOR = new EnumCreator<>(ViewType.class);
}
