/*
 * Five selection flags whose codes are the powers of two from 1 through 16. The parcel carries the
 * ordinal (0 to 4), not the code, and fromOrder maps it back through mTypes.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdSelectionFlags implements Parcelable {
	wdSelStartActive (1),
	wdSelAtEOL (2),
	wdSelOvertype (4),
	wdSelActive (8),
	wdSelReplace (16);
	
	/**
	 * Must follow declaration order so that each index equals an ordinal.
	 */
	static WdSelectionFlags[] mTypes = {wdSelStartActive, wdSelAtEOL, wdSelOvertype, wdSelActive, wdSelReplace};
	
	int type;
	
	WdSelectionFlags(int type){
		this.type = type;
	}
	
	public int getVal(){
		return type;
	}
	
	/**
	 * Out-of-range input, including a code such as 16, falls back to wdSelStartActive instead of
	 * throwing.
	 */
	public static WdSelectionFlags fromOrder(int order){
		if (order >= 0 && order < mTypes.length){
			return mTypes[order];
		}
		return mTypes[0];
	}
	
	public static final Creator<WdSelectionFlags> CREATOR = new Creator<WdSelectionFlags>() {

		@Override
		public WdSelectionFlags[] newArray(int size) {
			return new WdSelectionFlags[size];
		}

		@Override
		public WdSelectionFlags createFromParcel(Parcel source) {
			return WdSelectionFlags.fromOrder(source.readInt());
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}
}
