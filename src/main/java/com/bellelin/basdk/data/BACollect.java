/*
 * Parcelable record of a saved item made of seven strings: id, sendID, sendName, contentType,
 * source, content and createDate. The Parcel constructor reads them in the same order
 * writeToParcel writes them. Since all seven are strings, a reordering would not fail at run time;
 * values would silently land in the wrong fields.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏 (a row of the Collect table).
 */
public class BACollect implements Parcelable {

	/**
	 * Static CREATOR required by Parcelable; createFromParcel delegates to the protected
	 * constructor, and newArray only allocates an array of nulls.
	 */
	public static final Creator<BACollect> CREATOR = new Creator<BACollect>() {
		@Override
		public BACollect createFromParcel(Parcel in) {
			return new BACollect(in);
		}

		@Override
		public BACollect[] newArray(int size) {
			return new BACollect[size];
		}
	};

	private String id;
	private String sendID;
	private String sendName;
	private String contentType;
	private String source;
	private String content;
	/**
	 * createDate is a String, not a timestamp, so any ordering by date is text ordering unless the
	 * value is parsed first.
	 */
	private String createDate;

	public BACollect() {
	}

	/**
	 * Order must match writeToParcel exactly: id, sendID, sendName, contentType, source, content,
	 * createDate.
	 */
	protected BACollect(Parcel in) {
		id = in.readString();
		sendID = in.readString();
		sendName = in.readString();
		contentType = in.readString();
		source = in.readString();
		content = in.readString();
		createDate = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(sendID);
		dest.writeString(sendName);
		dest.writeString(contentType);
		dest.writeString(source);
		dest.writeString(content);
		dest.writeString(createDate);
	}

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

	public String getSendID() {
		return sendID;
	}

	public void setSendID(String sendID) {
		this.sendID = sendID;
	}

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
