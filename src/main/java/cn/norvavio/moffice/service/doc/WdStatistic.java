/*
 * Seven document statistics with codes 0 to 6, each equal to its position in sTypes. writeToParcel
 * sends the code, and CREATOR feeds it to fromValue, which indexes sTypes directly.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

public enum WdStatistic implements Parcelable {
	wdStatisticWords(0),
	wdStatisticLines(1),
	wdStatisticPages(2),
	wdStatisticCharacters(3),
	wdStatisticParagraphs(4),
	wdStatisticCharactersWithSpaces(5),
	wdStatisticFarEastCharacters(6);
	
	/**
	 * Must stay in code order: fromValue(3) returns wdStatisticCharacters only because it is
	 * fourth here.
	 */
	private static WdStatistic[] sTypes = { 
		wdStatisticWords, wdStatisticLines, wdStatisticPages, wdStatisticCharacters, 
		wdStatisticParagraphs, wdStatisticCharactersWithSpaces, wdStatisticFarEastCharacters
	};

	/**
	 * There is no range check, so an int outside 0 to 6 throws.
	 */
	static WdStatistic fromValue(int value) {
		return sTypes[value];
	}
	
	/**
	 * The constructor overwrites this initializer for each constant.
	 */
	private int value = 0;
	
	WdStatistic(int value){
		this.value = value;
	}
	 
	public int getVal(){
		return value;
	}

	public static final Creator<WdStatistic> CREATOR = new Creator<WdStatistic>() {

		@Override
		public WdStatistic[] newArray(int size) {
			return new WdStatistic[size];
		}

		@Override
		public WdStatistic createFromParcel(Parcel source) {
			return WdStatistic.fromValue(source.readInt());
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
