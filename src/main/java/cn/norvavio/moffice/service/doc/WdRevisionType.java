/*
 * Enumerates revision kinds whose integer codes are declared out of numeric order, and marshals
 * them over an Android Parcel. wdRevisionInsert, for example, has code 1 but is the eleventh
 * constant. Only the ordinal is written, and CREATOR hands the int it reads to fromOrder, which
 * looks it up in sTypes. The code from getVal never enters the parcel.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdRevisionType implements Parcelable {
	wdNoRevision(0),
	wdRevisionCellDeletion(17),
	wdRevisionCellInsertion(16),
	wdRevisionCellMerge(18),
	wdRevisionCellSplit(19),
	wdRevisionConflict(7),
	wdRevisionConflictDelete(21),
	wdRevisionConflictInsert(20),
	wdRevisionDelete(2),
	wdRevisionDisplayField(5),
	wdRevisionInsert(1),
	wdRevisionMovedFrom(14),
	wdRevisionMovedTo(15),
	wdRevisionParagraphNumber(4),
	wdRevisionParagraphProperty(10),
	wdRevisionProperty(3),
	wdRevisionReconcile(6),
	wdRevisionReplace(9),
	wdRevisionSectionProperty(12),
	wdRevisionStyle(8),
	wdRevisionStyleDefinition(13),
	wdRevisionTableProperty(11);
	
	/**
	 * Listed in exactly the declaration order, so each index equals an ordinal. Reordering either
	 * list alone would make a parcelled constant come back as a different one.
	 */
	private static WdRevisionType[] sTypes = { 
		wdNoRevision,  wdRevisionCellDeletion, wdRevisionCellInsertion, 
		wdRevisionCellMerge, wdRevisionCellSplit, wdRevisionConflict,
		wdRevisionConflictDelete, wdRevisionConflictInsert, wdRevisionDelete,
		wdRevisionDisplayField, wdRevisionInsert, wdRevisionMovedFrom,
		wdRevisionMovedTo, wdRevisionParagraphNumber, wdRevisionParagraphProperty, 
		wdRevisionProperty, wdRevisionReconcile,wdRevisionReplace, wdRevisionSectionProperty,
		wdRevisionStyle, wdRevisionStyleDefinition,wdRevisionTableProperty 
	};

	/**
	 * The argument is a position: wdRevisionInsert has ordinal 10, so fromOrder(10) returns it,
	 * whereas fromOrder(1) gives wdRevisionCellDeletion. Indices outside 0 to 21 throw.
	 */
	static WdRevisionType fromOrder(int order) {
		return sTypes[order];
	}
	
	private int value;

	WdRevisionType(int value) {
		this.value = value;
	}
	 
	public int getVal(){
		return value;
	}

	public static final Creator<WdRevisionType> CREATOR = new Creator<WdRevisionType>() {

		@Override
		public WdRevisionType[] newArray(int size) {
			return new WdRevisionType[size];
		}

		@Override
		public WdRevisionType createFromParcel(Parcel source) {
			return WdRevisionType.fromOrder(source.readInt());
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
