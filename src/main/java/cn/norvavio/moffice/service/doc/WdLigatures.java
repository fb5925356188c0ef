/*
 * Enumerates sixteen ligature settings with codes 0 through 15 and passes them across an Android
 * Parcel as that int, with CREATOR decoding through fromValue, which indexes sTypes. The codes
 * compose like bit flags: a combined constant's value is the sum of its parts' values, so
 * wdLigaturesStandardContextualHistorical is 1 + 2 + 4 = 7 and wdLigaturesAll is 15.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdLigatures implements Parcelable {
    wdLigaturesNone(0),
    wdLigaturesStandard(1),
    wdLigaturesContextual(2),
    wdLigaturesStandardContextual(3),
    wdLigaturesHistorical(4),
    wdLigaturesStandardHistorical(5),
    wdLigaturesContextualHistorical(6),
    wdLigaturesStandardContextualHistorical(7),
    wdLigaturesDiscretional(8),
    wdLigaturesStandardDiscretional(9),
    wdLigaturesContextualDiscretional(10),
    wdLigaturesStandardContextualDiscretional(11),
    wdLigaturesHistoricalDiscretional(12),
    wdLigaturesStandardHistoricalDiscretional(13),
    wdLigaturesContextualHistoricalDiscretional(14),
    wdLigaturesAll(15),
    ;
    /**
     * Order here must match the values, since fromValue uses the value as the index; every int
     * from 0 to 15 has exactly one constant.
     */
    private static WdLigatures[] sTypes = {
            wdLigaturesNone,
            wdLigaturesStandard,
            wdLigaturesContextual,
            wdLigaturesStandardContextual,
            wdLigaturesHistorical,
            wdLigaturesStandardHistorical,
            wdLigaturesContextualHistorical,
            wdLigaturesStandardContextualHistorical,
            wdLigaturesDiscretional,
            wdLigaturesStandardDiscretional,
            wdLigaturesContextualDiscretional,
            wdLigaturesStandardContextualDiscretional,
            wdLigaturesHistoricalDiscretional,
            wdLigaturesStandardHistoricalDiscretional,
            wdLigaturesContextualHistoricalDiscretional,
            wdLigaturesAll,};

    /**
     * Outside 0 to 15, for example 16 or -1, the lookup throws ArrayIndexOutOfBoundsException.
     */
    static WdLigatures fromValue(int value) {
        return sTypes[value];
    }

    private int value;

    WdLigatures(int value) {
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
        // Only the numeric code is written, not the constant's name or ordinal.
        out.writeInt(value);
    }

    public static final Parcelable.Creator<WdLigatures> CREATOR = new Parcelable.Creator<WdLigatures>() {

        public WdLigatures createFromParcel(Parcel in) {
            return WdLigatures.fromValue(in.readInt());
        }

        public WdLigatures[] newArray(int size) {
            return new WdLigatures[size];
        }
    };
}
