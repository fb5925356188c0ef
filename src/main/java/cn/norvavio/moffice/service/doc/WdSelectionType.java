/*
 * Nine selection kinds whose codes 0 to 8 match their ordinals, so code and ordinal hold the same
 * number here. writeToParcel sends the ordinal, and CREATOR restores the constant via fromOrder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdSelectionType implements Parcelable {
	wdNoSelection (0),
	wdSelectionIP (1),
	wdSelectionNormal (2),
	wdSelectionFrame (3),
	wdSelectionColumn (4),
	wdSelectionRow (5),
	wdSelectionBlock (6),
	wdSelectionInlineShape (7),
	wdSelectionShape (8);
	
	/**
	 * Same order as the declarations, because a parcelled ordinal is read back as an index into
	 * this array.
	 */
	static WdSelectionType[] mTypes = {wdNoSelection, wdSelectionIP, wdSelectionNormal, wdSelectionFrame, 
		wdSelectionColumn, wdSelectionRow, wdSelectionBlock, wdSelectionInlineShape, wdSelectionShape};
	
	int type;
	
	WdSelectionType(int type){
		this.type = type;
	}
	
	public int getVal(){
		return type;
	}
	
	/**
	 * Indices below 0, or 9 and above, return wdNoSelection rather than throwing, so a stray
	 * parcel int decodes to the no-selection constant.
	 */
	public static WdSelectionType fromOrder(int order){
		if (order >= 0 && order < mTypes.length){
			return mTypes[order];
		}
		return mTypes[0];
	}
	
	public static final Creator<WdSelectionType> CREATOR = new Creator<WdSelectionType>() {

		@Override
		public WdSelectionType[] newArray(int size) {
			return new WdSelectionType[size];
		}

		@Override
		public WdSelectionType createFromParcel(Parcel source) {
			return WdSelectionType.fromOrder(source.readInt());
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
