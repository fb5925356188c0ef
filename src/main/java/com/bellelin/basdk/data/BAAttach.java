/*
 * Parcelable record of an attachment: an id, name and long size, an fsHost and local path, int
 * type, status and msgType, the msgID of the message it belongs to, and an extraData string. The
 * Parcel constructor and writeToParcel handle these ten fields in one shared order. A change to
 * either side must be made in the other as well, or later fields are read from the wrong position.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附件 (a row of the Attach table): id is the file GUID on the file server.
 */
public class BAAttach implements Parcelable {

	/**
	 * Static CREATOR required by Parcelable; it calls the protected Parcel constructor, and
	 * newArray only allocates an array of nulls.
	 */
	public static final Creator<BAAttach> CREATOR = new Creator<BAAttach>() {
		@Override
		public BAAttach createFromParcel(Parcel in) {
			return new BAAttach(in);
		}

		@Override
		public BAAttach[] newArray(int size) {
			return new BAAttach[size];
		}
	};

	private String id;
	private String name;
	/**
	 * size is a long, read and written with readLong/writeLong, so values beyond the int range
	 * survive parcelling.
	 */
	private long size;
	private String fsHost;
	private int type;
	private String path;
	/**
	 * msgID ties the attachment to a message; this class does not check that such a message
	 * exists.
	 */
	private String msgID;
	private int status;
	private int msgType;
	private String extraData;

	public BAAttach() {
	}

	/**
	 * size is read as a long in third place and type, status and msgType as ints; each read's type
	 * and position must match writeToParcel exactly.
	 */
	protected BAAttach(Parcel in) {
		id = in.readString();
		name = in.readString();
		size = in.readLong();
		fsHost = in.readString();
		type = in.readInt();
		path = in.readString();
		msgID = in.readString();
		status = in.readInt();
		msgType = in.readInt();
		extraData = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeLong(size);
		dest.writeString(fsHost);
		dest.writeInt(type);
		dest.writeString(path);
		dest.writeString(msgID);
		dest.writeInt(status);
		dest.writeInt(msgType);
		dest.writeString(extraData);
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

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getFsHost() {
		return fsHost;
	}

	public void setFsHost(String fsHost) {
		this.fsHost = fsHost;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
}
