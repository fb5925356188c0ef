package cn.norvavio.moffice.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户端可以灰化或隐藏的控件（视图选项卡、按钮）；值为声明顺序，可用 fromValue 取回，跨进程时按此值传递
 */
public enum ViewType implements Parcelable {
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

    public static final Creator<ViewType> CREATOR = new Creator<ViewType>() {
        @Override
        public ViewType createFromParcel(Parcel source) {
            return fromValue(source.readInt());
        }

        @Override
        public ViewType[] newArray(int size) {
            return new ViewType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
