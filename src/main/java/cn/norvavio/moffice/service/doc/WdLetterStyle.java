/*
 * Maps three letter-style constants to and from int codes so they can cross an Android Parcel;
 * writeToParcel sends the code and CREATOR rebuilds the constant through fromValue.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdLetterStyle implements Parcelable {
    wdFullBlock(0),
    wdModifiedBlock(1),
    wdSemiBlock(2),
    ;
    private static WdLetterStyle[] sTypes = {
            wdFullBlock,
            wdModifiedBlock,
            wdSemiBlock,};

    /**
     * Looks the code up as an array index, so it relies on each constant's value matching its
     * position in sTypes; a value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    static WdLetterStyle fromValue(int value) {
        return sTypes[value];
    }

    private int value;

    WdLetterStyle(int value) {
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

    public static final Parcelable.Creator<WdLetterStyle> CREATOR = new Parcelable.Creator<WdLetterStyle>() {

        public WdLetterStyle createFromParcel(Parcel in) {
            return WdLetterStyle.fromValue(in.readInt());
        }

        public WdLetterStyle[] newArray(int size) {
            return new WdLetterStyle[size];
        }
    };
}
