package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdPrintOutPages implements Parcelable {
    wdPrintAllPages(0), wdPrintOddPagesOnly(1), wdPrintEvenPagesOnly(2);

    private static WdPrintOutPages[] sTypes = {wdPrintAllPages, wdPrintOddPagesOnly, wdPrintEvenPagesOnly};
    private int value;

    /**
     * Indexes sTypes by value, which works only while each value equals its position (0, 1, 2).
     * Other inputs throw ArrayIndexOutOfBoundsException.
     */
    static WdPrintOutPages fromValue(int value) {
        return sTypes[value];
    }

    WdPrintOutPages(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }

    public static final Parcelable.Creator<WdPrintOutPages> CREATOR = new Parcelable.Creator<WdPrintOutPages>() {
        public WdPrintOutPages createFromParcel(Parcel in) {
            return fromValue(in.readInt());
        }

        public WdPrintOutPages[] newArray(int size) {
            return new WdPrintOutPages[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as getVal() and read back through fromValue, so both sides rely on that match.
        dest.writeInt(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
