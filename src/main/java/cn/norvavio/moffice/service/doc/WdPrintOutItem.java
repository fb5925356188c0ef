/*
 * Print-out items carry integer codes but are parcelled by position rather than by code.
 * writeToParcel writes ordinal() and CREATOR maps it back through fromOrder, so the round trip
 * depends on sTypes listing the constants in declaration order. Codes are not unique:
 * wdPrintComments and wdPrintMarkup both return 2 from getVal. Writing the code would not tell
 * these two apart, but the ordinal does.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdPrintOutItem implements Parcelable {
    wdPrintDocumentContent(0),
    wdPrintProperties(1),
    wdPrintComments(2),
    wdPrintMarkup(2),
    wdPrintStyles(3),
    wdPrintAutoTextEntries(4),
    wdPrintKeyAssignments(5),
    wdPrintEnvelope(6),
    wdPrintDocumentWithMarkup(7);

    private static WdPrintOutItem[] sTypes = {wdPrintDocumentContent, wdPrintProperties,
                    wdPrintComments, wdPrintMarkup, wdPrintStyles, wdPrintAutoTextEntries,
                    wdPrintKeyAssignments, wdPrintEnvelope, wdPrintDocumentWithMarkup};
    private int value;

    static WdPrintOutItem fromOrder(int order) {
        // order is an ordinal from 0 to 8, not a code: fromOrder(3) gives wdPrintMarkup even
        // though its code is 2. Values outside 0..8 throw ArrayIndexOutOfBoundsException.
        return sTypes[order];
    }

    WdPrintOutItem(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }

    public static final Parcelable.Creator<WdPrintOutItem> CREATOR = new Parcelable.Creator<WdPrintOutItem>() {
        public WdPrintOutItem createFromParcel(Parcel in) {
            return fromOrder(in.readInt());
        }

        public WdPrintOutItem[] newArray(int size) {
            return new WdPrintOutItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
