/*
 * Maps three page-selection choices to integer codes and sends them across Android Parcels as that
 * code. writeToParcel writes the code, and CREATOR reads it back through fromValue, which uses it
 * as an array index. The round trip holds because each code equals its position in sTypes.
 */
package cn.norvavio.moffice.service.base.print;

import android.os.Parcel;
import android.os.Parcelable;

public enum PrintOutPages implements Parcelable {
    wdPrintAllPages(0), wdPrintOddPagesOnly(1), wdPrintEvenPagesOnly(2);

    /**
     * Lookup table indexed by code, so its order must match the codes 0, 1 and 2.
     */
    private static PrintOutPages[] sTypes = {wdPrintAllPages, wdPrintOddPagesOnly, wdPrintEvenPagesOnly};
    private int value;

    static PrintOutPages fromValue(int value) {
        // There is no bounds check, so a code outside 0..2 throws ArrayIndexOutOfBoundsException.
        return sTypes[value];
    }

    PrintOutPages(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }

    public static final Parcelable.Creator<PrintOutPages> CREATOR = new Parcelable.Creator<PrintOutPages>() {
        public PrintOutPages createFromParcel(Parcel in) {
            return fromValue(in.readInt());
        }

        public PrintOutPages[] newArray(int size) {
            return new PrintOutPages[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
