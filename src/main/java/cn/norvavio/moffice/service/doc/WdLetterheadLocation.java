/*
 * Gives four letterhead-position constants fixed int codes 0 to 3 and parcels each as that single
 * int, with CREATOR turning a read int back into the constant via fromValue.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdLetterheadLocation implements Parcelable {
    wdLetterTop(0),
    wdLetterBottom(1),
    wdLetterLeft(2),
    wdLetterRight(3),
    ;
    private static WdLetterheadLocation[] sTypes = {
            wdLetterTop,
            wdLetterBottom,
            wdLetterLeft,
            wdLetterRight,};

    /**
     * Indexes sTypes directly, so 2 yields wdLetterLeft; a negative value or anything above 3
     * throws ArrayIndexOutOfBoundsException instead of returning null.
     */
    static WdLetterheadLocation fromValue(int value) {
        return sTypes[value];
    }

    private int value;

    WdLetterheadLocation(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(value);
    }

    /**
     * Reads back the single int that writeToParcel wrote, so both sides must keep the same format.
     */
    public static final Parcelable.Creator<WdLetterheadLocation> CREATOR = new Parcelable.Creator<WdLetterheadLocation>() {

        public WdLetterheadLocation createFromParcel(Parcel in) {
            return WdLetterheadLocation.fromValue(in.readInt());
        }

        public WdLetterheadLocation[] newArray(int size) {
            return new WdLetterheadLocation[size];
        }
    };
}
