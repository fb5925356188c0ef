/*
 * Relative size references carry codes 3, 4, 0, 5, 1, 2 in declaration order and are parcelled by
 * ordinal. writeToParcel writes ordinal() and CREATOR looks it up in mTypes, whose order matches
 * declaration order, so the same constant comes back. fromValue reads the same table but adds a
 * range check.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRelativeHorizontalSize implements Parcelable {
    wdRelativeVerticalSizeBottomMarginArea(3),
    wdRelativeVerticalSizeInnerMarginArea(4),
    wdRelativeVerticalSizeMargin(0),
    wdRelativeVerticalSizeOuterMarginArea(5),
    wdRelativeVerticalSizePage(1),
    wdRelativeVerticalSizeTopMarginArea(2);

    /**
     * Each index equals the constant's ordinal. Reordering either this array or the constants
     * would break the Parcel round trip.
     */
    static WdRelativeHorizontalSize[] mTypes = { wdRelativeVerticalSizeBottomMarginArea,
            wdRelativeVerticalSizeInnerMarginArea, wdRelativeVerticalSizeMargin,
            wdRelativeVerticalSizeOuterMarginArea, wdRelativeVerticalSizePage,
            wdRelativeVerticalSizeTopMarginArea };

    /**
     * Code returned by getVal; the constructor overwrites the 0 initializer.
     */
    int mType = 0;

    WdRelativeHorizontalSize(int type) {
        this.mType = type;
    }

    public int getVal() {
        return mType;
    }

    /**
     * value is a position in mTypes, not a getVal() result: fromValue(2) gives
     * wdRelativeVerticalSizeMargin (value 0). Out of range falls back to index 0.
     */
    static public WdRelativeHorizontalSize fromValue(int value) {
        if (value >= 0 && value < mTypes.length) {
            return mTypes[value];
        }
        return mTypes[0];
    }

    public static final Parcelable.Creator<WdRelativeHorizontalSize> CREATOR = new Parcelable.Creator<WdRelativeHorizontalSize>() {

        @Override
        public WdRelativeHorizontalSize createFromParcel(Parcel p) {
            int order = p.readInt();
            // There is no range check here: an order outside 0..5 throws
            // ArrayIndexOutOfBoundsException, whereas fromValue would return
            // wdRelativeVerticalSizeBottomMarginArea.
            return mTypes[order];
        }

        @Override
        public WdRelativeHorizontalSize[] newArray(int size) {
            return new WdRelativeHorizontalSize[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // wdRelativeVerticalSizePage is written as 4, its position, not as its code 1.
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
