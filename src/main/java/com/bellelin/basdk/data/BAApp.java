/*
 * Parcelable record of an app entry: id, name, icon, url, code, desc, extData and title strings,
 * plus the int fields index, showInChatList, count and targetType. The Parcel constructor and
 * writeToParcel must list these twelve fields in the same order with the same types, because a
 * Parcel carries no field names. Any mismatch shifts every later value.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轻应用 (a row of the APP table).
 */
public class BAApp implements Parcelable {

	/**
	 * Static CREATOR required by Parcelable; it delegates to the protected Parcel constructor, and
	 * newArray only allocates an array of nulls.
	 */
	public static final Creator<BAApp> CREATOR = new Creator<BAApp>() {
		@Override
		public BAApp createFromParcel(Parcel in) {
			return new BAApp(in);
		}

		@Override
		public BAApp[] newArray(int size) {
			return new BAApp[size];
		}
	};

	private String id;
	private String name;
	private String icon;
	private String url;
	private int index;
	/**
	 * showInChatList is an int, not a boolean, and is parcelled with writeInt, so values other
	 * than 0 and 1 survive the round trip unchanged.
	 */
	private int showInChatList;
	private String code;
	private int count;
	private String desc;
	private String extData;
	private String title;
	private int targetType;

	public BAApp() {
	}

	/**
	 * Ints and strings alternate here (index and showInChatList after url, count between code and
	 * desc, targetType last), so the sequence must mirror writeToParcel value for value.
	 */
	protected BAApp(Parcel in) {
		id = in.readString();
		name = in.readString();
		icon = in.readString();
		url = in.readString();
		index = in.readInt();
		showInChatList = in.readInt();
		code = in.readString();
		count = in.readInt();
		desc = in.readString();
		extData = in.readString();
		title = in.readString();
		targetType = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(icon);
		dest.writeString(url);
		dest.writeInt(index);
		dest.writeInt(showInChatList);
		dest.writeString(code);
		dest.writeInt(count);
		dest.writeString(desc);
		dest.writeString(extData);
		dest.writeString(title);
		dest.writeInt(targetType);
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getShowInChatList() {
		return showInChatList;
	}

	public void setShowInChatList(int showInChatList) {
		this.showInChatList = showInChatList;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}
}
