package cn.norvavio.moffice.service.base.print;

import android.os.Parcel;
import android.os.Parcelable;

/** How the pages fill a sheet: row by row, or one page repeated over the sheet. */
public enum PrintOrder implements Parcelable {
    left2Right, repeat;

    public static final Creator<PrintOrder> CREATOR = new Creator<PrintOrder>() {
        @Override
        public PrintOrder createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public PrintOrder[] newArray(int size) {
            return new PrintOrder[size];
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
