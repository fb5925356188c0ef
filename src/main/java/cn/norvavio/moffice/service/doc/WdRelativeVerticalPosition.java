/*
 * Maps each vertical-position kind to an integer code and carries it across Android Parcels. Each
 * constant stores its code for getVal. mTypes lists the constants in declaration order, so
 * fromValue and the parcel path both index by ordinal, not by code. writeToParcel writes the
 * ordinal and CREATOR reads it back into mTypes, so a round trip works only while mTypes keeps
 * declaration order.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRelativeVerticalPosition implements Parcelable {
    /**
     * Constants are not in code order. Reordering them changes their ordinals, so mTypes must be
     * reordered to match.
     */
    wdRelativeVerticalPositionLine(3),
    wdRelativeVerticalPositionMargin(0),
    wdRelativeVerticalPositionPage(1),
    wdRelativeVerticalPositionParagraph(2),
    wdRelativeVerticalPositionBottomMarginArea(5),
    wdRelativeVerticalPositionInnerMarginArea(6),
    wdRelativeVerticalPositionOuterMarginArea(7),
    wdRelativeVerticalPositionTopMarginArea(4);

    /**
     * Declaration order, so index i is ordinal i. Values differ from positions; for example, index
     * 4 holds wdRelativeVerticalPositionBottomMarginArea with value 5.
     */
    static WdRelativeVerticalPosition[] mTypes = { wdRelativeVerticalPositionLine,
            wdRelativeVerticalPositionMargin, wdRelativeVerticalPositionPage,
            wdRelativeVerticalPositionParagraph, wdRelativeVerticalPositionBottomMarginArea,
            wdRelativeVerticalPositionInnerMarginArea, wdRelativeVerticalPositionOuterMarginArea,
            wdRelativeVerticalPositionTopMarginArea };

    /**
     * Set once by the constructor. Codes 0 to 7 each appear exactly once.
     */
    int mType = 0;

    WdRelativeVerticalPosition(int type) {
        this.mType = type;
    }

    public int getVal() {
        return mType;
    }

    /**
     * value is a position, not a getVal() result: fromValue(1) gives
     * wdRelativeVerticalPositionMargin (value 0). Out-of-range input yields
     * wdRelativeVerticalPositionLine.
     */
    static public WdRelativeVerticalPosition fromValue(int value) {
        if (value >= 0 && value < mTypes.length) {
            return mTypes[value];
        }
        return mTypes[0];
    }

    public static final Parcelable.Creator<WdRelativeVerticalPosition> CREATOR = new Parcelable.Creator<WdRelativeVerticalPosition>() {

        @Override
        public WdRelativeVerticalPosition createFromParcel(Parcel p) {
            // Ordinal from writeToParcel, not range-checked. Outside 0..7 it throws
            // ArrayIndexOutOfBoundsException.
            int order = p.readInt();
            return mTypes[order];
        }

        @Override
        public WdRelativeVerticalPosition[] newArray(int size) {
            return new WdRelativeVerticalPosition[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not getVal(): wdRelativeVerticalPositionTopMarginArea is written as
        // 7 though its code is 4.
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        // Only an int is written, so no special content flags are reported.
        return 0;
    }
}
