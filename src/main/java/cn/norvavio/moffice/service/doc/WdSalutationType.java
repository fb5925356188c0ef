/*
 * Four salutation styles with codes 0 to 3 that cross an Android Parcel as their code. Each code
 * equals its position in sTypes, so fromValue can index the array directly and createFromParcel
 * returns the constant that writeToParcel wrote.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdSalutationType implements Parcelable {

	wdSalutationInformal(0),
	wdSalutationFormal(1),
	wdSalutationBusiness(2),
	wdSalutationOther(3);
	
	private static WdSalutationType[] sTypes = {
		wdSalutationInformal, wdSalutationFormal, wdSalutationBusiness, wdSalutationOther
	};
	
	private int value ;
	
	/**
	 * Codes outside 0 to 3 throw ArrayIndexOutOfBoundsException; there is no fallback constant.
	 */
	static WdSalutationType fromValue(int value){
		return sTypes[value];
	}
	
	WdSalutationType(int value){
		this.value = value;
	}
	 
	public int getVal(){
		return value;
	}

	public static final Creator<WdSalutationType> CREATOR = new Creator<WdSalutationType>() {

		@Override
		public WdSalutationType[] newArray(int size) {
			return new WdSalutationType[size];
		}

		@Override
		public WdSalutationType createFromParcel(Parcel source) {
			return WdSalutationType.fromValue(source.readInt());
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(value );
	}
}
