/*
 * Paste and recovery options carry sparse integer codes (0, 5 to 8, 10 to 16, 19, 20, 22 to 25),
 * so parcelling goes by ordinal instead. writeToParcel writes ordinal() and CREATOR rebuilds the
 * constant with fromOrder, which looks it up in mTypes. mTypes lists the constants in declaration
 * order, which keeps each ordinal equal to its index.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRecoveryType implements Parcelable {
    wdPasteDefault(0),
    wdSingleCellText(5),
    wdSingleCellTable(6),
    wdListContinueNumbering(7),
    wdListRestartNumbering(8),
    wdTableAppendTable(10),
    wdTableInsertAsRows(11),
    wdTableOriginalFormatting(12),
    wdChartPicture(13),
    wdChart(14),
    wdChartLinked(15),
    wdFormatOriginalFormatting(16),
    wdUseDestinationStylesRecovery(19),
    wdFormatSurroundingFormattingWithEmphasis(20),
    wdFormatPlainText(22),
    wdTableOverwriteCells(23),
    wdListCombineWithExistingList(24),
    wdListDontMerge(25);

    static WdRecoveryType[] mTypes = { wdPasteDefault, wdSingleCellText, wdSingleCellTable,
            wdListContinueNumbering, wdListRestartNumbering, wdTableAppendTable,
            wdTableInsertAsRows, wdTableOriginalFormatting, wdChartPicture, wdChart, wdChartLinked,
            wdFormatOriginalFormatting, wdUseDestinationStylesRecovery,
            wdFormatSurroundingFormattingWithEmphasis, wdFormatPlainText, wdTableOverwriteCells,
            wdListCombineWithExistingList, wdListDontMerge };

    /**
     * Sparse code returned by getVal; the Parcel does not carry it.
     */
    int type;

    WdRecoveryType(int type) {
        this.type = type;
    }

    public int getVal() {
        return type;
    }

    public static final Parcelable.Creator<WdRecoveryType> CREATOR = new Parcelable.Creator<WdRecoveryType>() {
        public WdRecoveryType createFromParcel(Parcel in) {
            return fromOrder(in.readInt());
        }

        public WdRecoveryType[] newArray(int size) {
            return new WdRecoveryType[size];
        }
    };

    static public WdRecoveryType fromOrder(int order) {
        // order is an ordinal from 0 to 17, not a code: fromOrder(5) gives wdTableAppendTable
        // (code 10), while fromOrder(10) gives wdChartLinked. Anything outside that range,
        // including a negative value, falls back to wdPasteDefault instead of throwing.
        if (order >= 0 && order < mTypes.length) {
            return mTypes[order];
        }
        return mTypes[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
