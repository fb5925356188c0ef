/*
 * Enumerates kinds of document information, each with a fixed integer code from 1 to 99 and a gap
 * after 11, and lets them cross an Android Parcel. writeToParcel sends the constant's ordinal.
 * CREATOR turns that int back into a constant through fromValue, which indexes sTypes, so sTypes
 * must keep declaration order for the round trip to return the same constant.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRemoveDocInfoType implements Parcelable {
	wdRDIComments(1),
	wdRDIRevisions(2),
	wdRDIVersions(3),
	wdRDIRemovePersonalInformation(4),
	wdRDIEmailHeader(5),
	wdRDIRoutingSlip(6),
	wdRDISendForReview(7),
	wdRDIDocumentProperties(8),
	wdRDITemplate(9),
	wdRDIDocumentWorkspace(10),
	wdRDIInkAnnotTations(11),
	wdRDIDocumentServerProperties(14),
	wdRDIDocumentManagementPolicy(15),
	wdRDIContentType(16),
	wdRDITaskpaneWebExtensions(17),
	wdRDIAll(99);

	/**
	 * Listed in declaration order, so each index equals the constant's ordinal.
	 */
	private static WdRemoveDocInfoType[] sTypes = { 
		wdRDIComments, wdRDIRevisions, wdRDIVersions, wdRDIRemovePersonalInformation, 
		wdRDIEmailHeader, wdRDIRoutingSlip, wdRDISendForReview, wdRDIDocumentProperties,
		wdRDITemplate, wdRDIDocumentWorkspace, wdRDIInkAnnotTations, wdRDIDocumentServerProperties,
		wdRDIDocumentManagementPolicy, wdRDIContentType, wdRDITaskpaneWebExtensions, wdRDIAll
	};

	private int value;

	/**
	 * The argument is a position in sTypes (0 to 15), not the code from getVal: wdRDIAll is read
	 * back from 15, while passing 99 throws ArrayIndexOutOfBoundsException.
	 */
	static WdRemoveDocInfoType fromValue(int value) {
		return sTypes[value];
	}
	
	WdRemoveDocInfoType(int value) {
		this.value = value;
	}
	 
	public int getVal(){
		return value;
	}

	public static final Creator<WdRemoveDocInfoType> CREATOR = new Creator<WdRemoveDocInfoType>() {

		@Override
		public WdRemoveDocInfoType[] newArray(int size) {
			return new WdRemoveDocInfoType[size];
		}

		@Override
		public WdRemoveDocInfoType createFromParcel(Parcel source) {
			return WdRemoveDocInfoType.fromValue(source.readInt());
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
