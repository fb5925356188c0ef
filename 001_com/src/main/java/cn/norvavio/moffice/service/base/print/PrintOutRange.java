package cn.norvavio.moffice.service.base.print;

import android.os.Parcel;
import android.os.Parcelable;

/** Which pages are printed: all, from one page to another, or a list such as "1-3,5". */
public enum PrintOutRange implements Parcelable {
    wdPrintAllDocument, wdPrintFormTo, wdPrintRangeOfPages;

    public static final Creator<PrintOutRange> CREATOR = new Creator<PrintOutRange>() {
        @Override
        public PrintOutRange createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public PrintOutRange[] newArray(int size) {
            return new PrintOutRange[size];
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
