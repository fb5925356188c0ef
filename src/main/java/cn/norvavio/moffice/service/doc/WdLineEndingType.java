/*
 * Lists five line-ending kinds with codes 0 to 4 and carries each through an Android Parcel as one
 * int, restored on the reading side by CREATOR via fromValue.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdLineEndingType implements Parcelable {
    wdCRLF(0),
    wdCROnly(1),
    wdLFOnly(2),
    wdLFCR(3),
    wdLSPS(4),
    ;
    private static WdLineEndingType[] sTypes = {
            wdCRLF,
            wdCROnly,
            wdLFOnly,
            wdLFCR,
            wdLSPS,};

    /**
     * Treats the code as a position in sTypes, so 3 comes back as wdLFCR; values below 0 or above
     * 4 throw ArrayIndexOutOfBoundsException.
     */
    static WdLineEndingType fromValue(int value) {
        return sTypes[value];
    }

    private int value;

    WdLineEndingType(int value) {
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

    public static final Parcelable.Creator<WdLineEndingType> CREATOR = new Parcelable.Creator<WdLineEndingType>() {

        public WdLineEndingType createFromParcel(Parcel in) {
            return WdLineEndingType.fromValue(in.readInt());
        }

        public WdLineEndingType[] newArray(int size) {
            return new WdLineEndingType[size];
        }
    };
}
