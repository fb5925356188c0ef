/*
 * Holds the same six constants and codes as WdRelativeHorizontalSize (3, 4, 0, 5, 1, 2 in
 * declaration order) and sends them across Parcels by position. writeToParcel writes ordinal() and
 * CREATOR maps it back through mTypes. fromValue reads the same array but guards the range.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRelativeVerticalSize implements Parcelable {
    wdRelativeVerticalSizeBottomMarginArea(3),
    wdRelativeVerticalSizeInnerMarginArea(4),
    wdRelativeVerticalSizeMargin(0),
    wdRelativeVerticalSizeOuterMarginArea(5),
    wdRelativeVerticalSizePage(1),
    wdRelativeVerticalSizeTopMarginArea(2);

    /**
     * Kept in declaration order so that mTypes[ordinal()] is the constant itself, which both
     * lookups depend on.
     */
    static WdRelativeVerticalSize[] mTypes = {
        wdRelativeVerticalSizeBottomMarginArea,
        wdRelativeVerticalSizeInnerMarginArea,
        wdRelativeVerticalSizeMargin,
        wdRelativeVerticalSizeOuterMarginArea,
        wdRelativeVerticalSizePage,
        wdRelativeVerticalSizeTopMarginArea
    };

    /**
     * getVal code, set by the constructor; parcelling does not use it.
     */
    int mType = 0;

    WdRelativeVerticalSize(int type) {
        this.mType = type;
    }

    public int getVal() {
        return mType;
    }

    /**
     * value is a position, not a getVal() result: fromValue(0) gives
     * wdRelativeVerticalSizeBottomMarginArea, not wdRelativeVerticalSizeMargin. Out of range falls
     * back to index 0.
     */
    static public WdRelativeVerticalSize fromValue(int value) {
        if (value >= 0 && value < mTypes.length) {
            return mTypes[value];
        }
        return mTypes[0];
    }

    public static final Parcelable.Creator<WdRelativeVerticalSize> CREATOR = new Parcelable.Creator<WdRelativeVerticalSize>() {

        @Override
        public WdRelativeVerticalSize createFromParcel(Parcel p) {
            int order = p.readInt();
            // An order outside 0..5 throws ArrayIndexOutOfBoundsException here; unlike fromValue,
            // this path has no fallback.
            return mTypes[order];
        }

        @Override
        public WdRelativeVerticalSize[] newArray(int size) {
            return new WdRelativeVerticalSize[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, wdRelativeVerticalSizeTopMarginArea goes out as 5 (its position) and comes
        // back via mTypes[5], while its code is 2.
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
