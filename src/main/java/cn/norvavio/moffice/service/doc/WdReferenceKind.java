/*
 * Cross-reference kinds carry codes from -4 to 17, several of them negative and with gaps between,
 * so the Parcel carries the ordinal instead. writeToParcel writes ordinal() and CREATOR maps it
 * back with fromOrder through mTypes. mTypes lists the constants in declaration order, so each
 * ordinal and its index agree.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交叉引用种类
 */
public enum WdReferenceKind implements Parcelable {
    // 从上下文中获取数字
    wdNumberFullContext(-4),
    // 获取段落数字，包括段落数字的所有上下级编号
    wdNumberNoContext(-3),
    // 获取段落数字，不含段落数字的上下级编号
    wdNumberRelativeContext(-2),
    // 获取内容文本
    wdContentText(-1),
    // 获取整个标题
    wdEntireCaption(2),
    // 获取标题的标签和编号值(单独数字)
    wdOnlyLabelAndNumber(3),
    // 获取标题的文本(不包括标签和编号)
    wdOnlyCaptionText(4),
    // 获取脚注（上标数字）
    wdFootnoteNumber(5),
    // 获取尾注（上标数字）
    wdEndnoteNumber(6),
    // 获取页面的页码（1，2，3...）
    wdPageNumber(7),
    wdPosition(15),
    // 获取脚注（数字点）
    wdFootnoteNumberFormatted(16),
    wdEndnoteNumberFormatted(17);

    static WdReferenceKind[] mTypes = { wdNumberFullContext, wdNumberNoContext, wdNumberRelativeContext,
            wdContentText, wdEntireCaption, wdOnlyLabelAndNumber, wdOnlyCaptionText,
            wdFootnoteNumber, wdEndnoteNumber, wdPageNumber, wdPosition, wdFootnoteNumberFormatted,
            wdEndnoteNumberFormatted };

    /**
     * Code returned by getVal, ranging from -4 to 17 with gaps; writeToParcel does not write it.
     */
    int type;

    WdReferenceKind(int type) {
        this.type = type;
    }

    public int getVal() {
        return type;
    }

    public static final Parcelable.Creator<WdReferenceKind> CREATOR = new Parcelable.Creator<WdReferenceKind>() {
        public WdReferenceKind createFromParcel(Parcel in) {
            return fromOrder(in.readInt());
        }

        public WdReferenceKind[] newArray(int size) {
            return new WdReferenceKind[size];
        }
    };

    static public WdReferenceKind fromOrder(int order) {
        // order runs from 0 to 12: fromOrder(0) gives wdNumberFullContext (code -4) and
        // fromOrder(10) gives wdPosition (code 15). Passing a code such as 15 instead of an
        // ordinal is out of range and quietly returns wdNumberFullContext rather than throwing.
        if (order >= 0 && order < mTypes.length) {
            return mTypes[order];
        }
        return mTypes[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
