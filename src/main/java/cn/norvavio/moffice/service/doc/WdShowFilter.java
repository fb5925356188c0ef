/*
 * Six style and formatting filters with codes 0 to 5 that equal their positions in sTypes.
 * writeToParcel sends the code, and CREATOR passes it to fromValue, which indexes sTypes directly,
 * so the constant written is the constant read.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdShowFilter implements Parcelable {
	wdShowFilterStylesAvailable(0),
	wdShowFilterStylesInUse(1),
	wdShowFilterStylesAll(2),
	wdShowFilterFormattingInUse(3),
	wdShowFilterFormattingAvailable(4),
	wdShowFilterFormattingRecommended(5);

	private static WdShowFilter[] sTypes = {
		wdShowFilterStylesAvailable, wdShowFilterStylesInUse, wdShowFilterStylesAll, wdShowFilterFormattingInUse,
		wdShowFilterFormattingAvailable, wdShowFilterFormattingRecommended
	};

	private int value;

	/**
	 * Requires a value from 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
	 */
	static WdShowFilter fromValue(int value) {
		return sTypes[value];
	}

	WdShowFilter(int value) {
		this.value = value;
	}

	public int getVal() {
		return value;
	}

	public static final Creator<WdShowFilter> CREATOR = new Creator<WdShowFilter>() {

		@Override
		public WdShowFilter[] newArray(int size) {
			return new WdShowFilter[size];
		}

		@Override
		public WdShowFilter createFromParcel(Parcel source) {
			return WdShowFilter.fromValue(source.readInt());
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(value);
	}
}
