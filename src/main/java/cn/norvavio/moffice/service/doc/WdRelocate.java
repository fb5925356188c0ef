/*
 * Two-way relocation direction: up has code 0 and down has code 1. It is parcelled as its ordinal
 * and restored through fromOrder; here the ordinal and the code coincide.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRelocate implements Parcelable {
    wdRelocateUp(0), wdRelocateDown(1);
    
    int type;
    
    WdRelocate(int type){
    	this.type = type;
    }
	
    public int getVal() {
        return type;
    }

    /**
     * Each index equals the ordinal, as fromOrder requires for the Parcel round trip.
     */
    static WdRelocate[] mTypes = { WdRelocate.wdRelocateUp,
    		WdRelocate.wdRelocateDown };

    public static final Parcelable.Creator<WdRelocate> CREATOR = new Parcelable.Creator<WdRelocate>() {
        public WdRelocate createFromParcel(Parcel in) {
            return fromOrder(in.readInt());
        }

        public WdRelocate[] newArray(int size) {
            return new WdRelocate[size];
        }
    };

    static public WdRelocate fromOrder(int order) {
        // Any order other than 0 or 1 returns wdRelocateUp instead of throwing.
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
