/*
 * Cross-reference target types have codes 0 to 4 that match their declaration order. The Parcel
 * carries ordinal(), and CREATOR restores the constant with fromOrder. With this layout the
 * ordinal and the code are the same number.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表示需要交叉引用的项目类型
 */
public enum WdReferenceType implements Parcelable {
    // 编号项目
    wdRefTypeNumberedItem(0),
    // 标题
    wdRefTypeHeading(1),
    // 书签
    wdRefTypeBookmark(2),
    // 脚注
    wdRefTypeFootnote(3),
    // 尾注
    wdRefTypeEndnote(4);

    /**
     * Must keep declaration order so that mTypes[ordinal()] is the constant itself.
     */
    static WdReferenceType[] mTypes = { wdRefTypeNumberedItem, wdRefTypeHeading, wdRefTypeBookmark, wdRefTypeFootnote, wdRefTypeEndnote };

    int type;

    WdReferenceType(int type) {
        this.type = type;
    }

    public int getVal() {
        return type;
    }

    public static final Parcelable.Creator<WdReferenceType> CREATOR = new Parcelable.Creator<WdReferenceType>() {
        public WdReferenceType createFromParcel(Parcel in) {
            return fromOrder(in.readInt());
        }

        public WdReferenceType[] newArray(int size) {
            return new WdReferenceType[size];
        }
    };

    static public WdReferenceType fromOrder(int order) {
        // Only 0..4 are accepted; any other order, such as -1 or 5, yields wdRefTypeNumberedItem
        // rather than an exception.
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
