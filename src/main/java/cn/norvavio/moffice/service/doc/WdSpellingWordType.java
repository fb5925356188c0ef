/*
 * Three spelling lookup modes with codes 0 to 2 that cross an Android Parcel as their code. The
 * code also indexes sTypes, so CREATOR's call to the private fromValue returns the constant that
 * was written.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdSpellingWordType implements Parcelable {
	wdSpellword(0),
	wdWildcard(1),
	wdAnagram(2);
	
	private static WdSpellingWordType[] sTypes = {
		wdSpellword, wdWildcard, wdAnagram
	};
	
	/**
	 * Codes outside 0 to 2 throw ArrayIndexOutOfBoundsException.
	 */
	private static WdSpellingWordType fromValue(int value){
		return sTypes[value];
	}

	private int mValue;
	
	WdSpellingWordType(int value){
		mValue = value;
	}

	public static final Creator<WdSpellingWordType> CREATOR = new Creator<WdSpellingWordType>() {

		@Override
		public WdSpellingWordType[] newArray(int size) {
			return new WdSpellingWordType[size];
		}

		@Override
		public WdSpellingWordType createFromParcel(Parcel source) {
			return WdSpellingWordType.fromValue(source.readInt());
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mValue);
	}	
}
