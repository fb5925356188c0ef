/*
 * Seven shape positions with negative codes from -999999 to -999993. Parcelling writes the
 * ordinal, and CREATOR indexes mTypes with it directly.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdShapePosition implements Parcelable {
	wdShapeBottom(-999997),
	wdShapeCenter(-999995),
	wdShapeInside(-999994),
	wdShapeLeft(-999998),
	wdShapeOutside(-999993),
	wdShapeRight(-999996),
	wdShapeTop(-999999);
	
	/**
	 * Listed in declaration order, not code order, so each index equals an ordinal.
	 */
	static WdShapePosition[] mTypes = {wdShapeBottom, wdShapeCenter, wdShapeInside, wdShapeLeft,
		wdShapeOutside, wdShapeRight, wdShapeTop};

	int mType = 0;
	
	WdShapePosition(int type){
		mType = type;
	}
	
	public int getVal(){
		return mType;
	}
	
	/**
	 * Takes an index, not a code. fromValue(6) returns wdShapeTop, while every getVal() result is
	 * negative and so returns wdShapeBottom.
	 */
	public static WdShapePosition fromValue(int value){
		if (value >= 0 && value < mTypes.length){
			return mTypes[value];
		}
		return mTypes[0];
	}
	
	public static final Creator<WdShapePosition> CREATOR = new Creator<WdShapePosition>() {

		@Override
		public WdShapePosition[] newArray(int size) {
			return new WdShapePosition[size];
		}

		@Override
		public WdShapePosition createFromParcel(Parcel source) {
			int type = source.readInt();
			// Unlike fromValue, this has no bounds check: an int outside 0 to 6 throws
			// ArrayIndexOutOfBoundsException.
			return WdShapePosition.mTypes[type];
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
