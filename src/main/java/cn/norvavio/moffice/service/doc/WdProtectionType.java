/*
 * Document protection modes carry codes from -1 to 3 and are parcelled as that code. fromValue
 * shifts the code by one to index sTypes. The writeToParcel/CREATOR round trip therefore depends
 * on sTypes listing the constants in code order, starting at -1.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdProtectionType implements Parcelable {
    wdNoProtection(-1),
    wdAllowOnlyRevisions(0),
    wdAllowOnlyComments(1),
    wdAllowOnlyFormFields(2),
    wdAllowOnlyReading(3);

    private static WdProtectionType[] sTypes = {wdNoProtection, wdAllowOnlyRevisions,
                    wdAllowOnlyComments, wdAllowOnlyFormFields, wdAllowOnlyReading};

    private int value;

    static WdProtectionType fromValue(int value) {
        // The +1 offset maps code -1 to index 0, so fromValue(-1) gives wdNoProtection and
        // fromValue(3) reads index 4, wdAllowOnlyReading. Codes below -1 or above 3 throw
        // ArrayIndexOutOfBoundsException.
        return sTypes[value + 1];
    }

    WdProtectionType(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }

    public static final Parcelable.Creator<WdProtectionType> CREATOR = new Parcelable.Creator<WdProtectionType>() {
        public WdProtectionType createFromParcel(Parcel in) {
            return fromValue(in.readInt());
        }

        public WdProtectionType[] newArray(int size) {
            return new WdProtectionType[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
