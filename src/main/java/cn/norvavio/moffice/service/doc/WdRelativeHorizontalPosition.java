/*
 * Horizontal anchoring references carry codes (3, 2, 0, 1, 6, 4, 7, 5) that do not follow
 * declaration order, so the Parcel carries the ordinal. writeToParcel writes ordinal() and CREATOR
 * indexes mTypes with it, relying on mTypes listing the constants in declaration order. fromValue
 * uses the same positional indexing. A getVal code passed to either lookup therefore selects a
 * different constant than the one it came from.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRelativeHorizontalPosition implements Parcelable {
    wdRelativeHorizontalPositionCharacter(3),
    wdRelativeHorizontalPositionColumn(2),
    wdRelativeHorizontalPositionMargin(0),
    wdRelativeHorizontalPositionPage(1),
    wdRelativeHorizontalPositionInnerMarginArea(6),
    wdRelativeHorizontalPositionLeftMarginArea(4),
    wdRelativeHorizontalPositionOuterMarginArea(7),
    wdRelativeHorizontalPositionRightMarginArea(5);

    /**
     * Must stay in declaration order, because both fromValue and createFromParcel treat the index
     * as an ordinal.
     */
    static WdRelativeHorizontalPosition[] mTypes = {
            wdRelativeHorizontalPositionCharacter,
            wdRelativeHorizontalPositionColumn,
            wdRelativeHorizontalPositionMargin,
            wdRelativeHorizontalPositionPage,
            wdRelativeHorizontalPositionInnerMarginArea,
            wdRelativeHorizontalPositionLeftMarginArea,
            wdRelativeHorizontalPositionOuterMarginArea,
            wdRelativeHorizontalPositionRightMarginArea};

    /**
     * Code returned by getVal; the constructor replaces the 0 initializer for every constant.
     */
    int mType = 0;

    WdRelativeHorizontalPosition(int type) {
        this.mType = type;
    }

    public int getVal() {
        return mType;
    }

    /**
     * value is a position in mTypes, not a getVal() result: fromValue(0) returns
     * wdRelativeHorizontalPositionCharacter, not wdRelativeHorizontalPositionMargin. Out-of-range
     * input also yields wdRelativeHorizontalPositionCharacter.
     */
    static public WdRelativeHorizontalPosition fromValue(int value) {
        if (value >= 0 && value < mTypes.length) {
            return mTypes[value];
        }
        return mTypes[0];
    }

    public static final Parcelable.Creator<WdRelativeHorizontalPosition> CREATOR = new Parcelable.Creator<WdRelativeHorizontalPosition>() {

        @Override
        public WdRelativeHorizontalPosition createFromParcel(Parcel p) {
            int order = p.readInt();
            // Unlike fromValue, this path has no range check: an order outside 0..7 throws
            // ArrayIndexOutOfBoundsException instead of falling back to index 0.
            return mTypes[order];
        }

        @Override
        public WdRelativeHorizontalPosition[] newArray(int size) {
            return new WdRelativeHorizontalPosition[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the position, not the code: wdRelativeHorizontalPositionMargin goes out as 2,
        // although its code is 0.
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
