package cn.norvavio.moffice.service.base.print;

import android.os.Parcel;
import android.os.Parcelable;

/** How many pages are printed on one sheet. */
public enum PagesNum implements Parcelable {
    num1, num2, num4, num6, num8, num9, num16;

    public static final Creator<PagesNum> CREATOR = new Creator<PagesNum>() {
        @Override
        public PagesNum createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public PagesNum[] newArray(int size) {
            return new PagesNum[size];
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
