/*
 * Three revision display modes whose codes 0, 1 and 2 equal their ordinals. Each is parcelled as
 * its ordinal and restored by indexing sTypes through fromOrder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRevisionsMode implements Parcelable {
	wdBalloonRevisions (0),
	wdInLineRevisions (1),
	wdMixedRevisions (2);
	
	private static WdRevisionsMode[] sTypes = {wdBalloonRevisions, wdInLineRevisions, wdMixedRevisions};
	
	/**
	 * There is no range check, so an int outside 0 to 2 read from a parcel throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static WdRevisionsMode fromOrder(int order){
		return sTypes[order];
	}

	/**
	 * The constructor overwrites this initializer for every constant.
	 */
	private int value = 0;
	
	WdRevisionsMode(int value){
		this.value = value;
	}
	
	public int getVal() {
		return value;
	}

	public static final Creator<WdRevisionsMode> CREATOR = new Creator<WdRevisionsMode>() {

		@Override
		public WdRevisionsMode[] newArray(int size) {
			return new WdRevisionsMode[size];
		}

		@Override
		public WdRevisionsMode createFromParcel(Parcel source) {
			return WdRevisionsMode.fromOrder(source.readInt());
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
