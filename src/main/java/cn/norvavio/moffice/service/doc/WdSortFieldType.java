/*
 * Seven sort field kinds whose codes 0 to 6 match their ordinals. The ordinal goes into the
 * parcel, and fromOrder maps it back through mTypes.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdSortFieldType implements Parcelable {
	wdSortFieldAlphanumeric (0),
	wdSortFieldNumeric (1),
	wdSortFieldDate (2),
	wdSortFieldSyllable (3),
	wdSortFieldJapanJIS (4),
	wdSortFieldStroke (5),
	wdSortFieldKoreaKS (6);
	
	/**
	 * Kept in declaration order so that the ordinal written by writeToParcel indexes the same
	 * constant.
	 */
	static WdSortFieldType[] mTypes = {wdSortFieldAlphanumeric, wdSortFieldNumeric, wdSortFieldDate, wdSortFieldSyllable,
		wdSortFieldJapanJIS, wdSortFieldStroke, wdSortFieldKoreaKS};
	
	int type;
	
	WdSortFieldType(int type){
		this.type = type;
	}
	
	public int getVal(){
		return type;
	}
	
	/**
	 * Out-of-range input such as -1 or 7 returns wdSortFieldAlphanumeric rather than throwing, so
	 * a bad parcel value decodes to the first constant.
	 */
	public static WdSortFieldType fromOrder(int order){
		if (order >= 0 && order < mTypes.length){
			return mTypes[order];
		}
		return mTypes[0];
	}
	
	public static final Creator<WdSortFieldType> CREATOR = new Creator<WdSortFieldType>() {

		@Override
		public WdSortFieldType[] newArray(int size) {
			return new WdSortFieldType[size];
		}

		@Override
		public WdSortFieldType createFromParcel(Parcel source) {
			return WdSortFieldType.fromOrder(source.readInt());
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
