/*
 * Three save choices with codes 0, -1 and -2, parcelled by code and restored by fromValue.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdSaveOptions implements Parcelable {
	wdDoNotSaveChanges(0),
	wdPromptToSaveChanges(-2),
	wdSaveChanges(-1);

	/**
	 * Sorted by code in ascending order, so each code plus 2 is its index.
	 */
	private static WdSaveOptions[] sTypes = {wdPromptToSaveChanges, wdSaveChanges, wdDoNotSaveChanges};

	/**
	 * Shifts the code by 2 to make it a valid index: -2 maps to index 0 (wdPromptToSaveChanges),
	 * -1 to 1 (wdSaveChanges) and 0 to 2 (wdDoNotSaveChanges). Any other code throws.
	 */
	static WdSaveOptions fromValue(int value) {
		return sTypes[value + 2];
	}

	private int value;

	WdSaveOptions(int value) {
		this.value = value;
	}

	public int getVal() {
		return value;
	}

	public static final Creator<WdSaveOptions> CREATOR = new Creator<WdSaveOptions>() {

		@Override
		public WdSaveOptions[] newArray(int size) {
			return new WdSaveOptions[size];
		}

		@Override
		public WdSaveOptions createFromParcel(Parcel source) {
			return WdSaveOptions.fromValue(source.readInt());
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
