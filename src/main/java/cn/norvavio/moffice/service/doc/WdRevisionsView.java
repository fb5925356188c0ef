/*
 * Two revision views with codes 1 and 3, parcelled by code rather than by ordinal.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRevisionsView implements Parcelable {
	wdRevisionsViewFinal(1),
	wdRevisionsViewOriginal(3);

	/**
	 * The array is indexed directly by code, so slots 0 and 2 hold null. Writing
	 * wdRevisionsViewOriginal sends 3, and fromValue(3) returns it. Reading 0 or 2 yields null,
	 * and anything past 3 throws.
	 */
	private static WdRevisionsView[] sTypes = { null, wdRevisionsViewFinal, null, wdRevisionsViewOriginal };

	private int mValue;

	static WdRevisionsView fromValue(int value) {
		return sTypes[value];
	}

	WdRevisionsView(int value) {
		this.mValue = value;
	}

	public int getVal() {
		return mValue;
	}

	public static final Creator<WdRevisionsView> CREATOR = new Creator<WdRevisionsView>() {

		@Override
		public WdRevisionsView[] newArray(int size) {
			return new WdRevisionsView[size];
		}

		@Override
		public WdRevisionsView createFromParcel(Parcel source) {
			return WdRevisionsView.fromValue(source.readInt());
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
