package cn.norvavio.moffice.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户端可以禁止的操作（菜单动作）；值为声明顺序，可用 fromValue 取回，跨进程时按此值传递
 */
public enum ActionType implements Parcelable {
    AT_QUICK_CLOSE_REVISEMODE,
    AT_SHARE,
    AT_PASTE,
    AT_EDIT_REVISION,
    AT_CHANGE_COMMENT_USER;

    public static ActionType fromValue(int value) {
        return values()[value];
    }

    public static final Creator<ActionType> CREATOR = new Creator<ActionType>() {
        @Override
        public ActionType createFromParcel(Parcel source) {
            return fromValue(source.readInt());
        }

        @Override
        public ActionType[] newArray(int size) {
            return new ActionType[size];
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
