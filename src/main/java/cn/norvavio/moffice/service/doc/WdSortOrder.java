/*
 * Ascending and descending sort orders with codes 0 and 1, parcelled as their ordinal and restored
 * through fromOrder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdSortOrder implements Parcelable {
	wdSortOrderAscending(0),
	wdSortOrderDescending(1);
	
	static WdSortOrder[] mTypes = {wdSortOrderAscending, wdSortOrderDescending};

	int type;
	
	WdSortOrder(int type){
		this.type = type;
	}
	
	public int getVal(){
		return type;
	}
	
	/**
	 * Only 0 and 1 are in range; anything else yields wdSortOrderAscending, so fromOrder(5)
	 * returns ascending.
	 */
	public static WdSortOrder fromOrder(int order){
		if (order >= 0 && order < mTypes.length){
			return mTypes[order];
		}
		return mTypes[0];
	}
	
	public static final Creator<WdSortOrder> CREATOR = new Creator<WdSortOrder>() {

		@Override
		public WdSortOrder[] newArray(int size) {
			return new WdSortOrder[size];
		}

		@Override
		public WdSortOrder createFromParcel(Parcel source) {
			return WdSortOrder.fromOrder(source.readInt());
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
