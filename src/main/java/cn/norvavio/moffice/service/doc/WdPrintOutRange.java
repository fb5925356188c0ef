/*
 * Print ranges carry integer codes 0 to 4 and go through Parcels as that code. writeToParcel
 * writes value, and CREATOR reads it back via fromValue, which uses it directly as an index into
 * sTypes. This works only while each code equals its position in that array.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdPrintOutRange implements Parcelable {
    wdPrintAllDocument(0),
    wdPrintSelection(1),
    wdPrintCurrentPage(2),
    wdPrintFromTo(3),
    wdPrintRangeOfPages(4);

    private static WdPrintOutRange[] sTypes = {wdPrintAllDocument, wdPrintSelection,
            wdPrintCurrentPage, wdPrintFromTo, wdPrintRangeOfPages};
    private int value;

    static WdPrintOutRange fromValue(int value) {
        // A code outside 0..4 throws ArrayIndexOutOfBoundsException; there is no fallback
        // constant.
        return sTypes[value];
    }

    WdPrintOutRange(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }

    public static final Parcelable.Creator<WdPrintOutRange> CREATOR = new Parcelable.Creator<WdPrintOutRange>() {
        public WdPrintOutRange createFromParcel(Parcel in) {
            return fromValue(in.readInt());
        }

        public WdPrintOutRange[] newArray(int size) {
            return new WdPrintOutRange[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
