/*
 * Abstract Parcelable base for new-message notices, holding nine protected strings about the
 * message and its sender plus a read flag. Being abstract, it declares no CREATOR, so each
 * concrete subclass must provide one. That CREATOR calls the subclass's Parcel constructor, which
 * must call this one before reading anything else, so the read byte is consumed first.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新消息提醒: what a new-message notice (800 / 804) carries. Subclasses write these fields into
 * their parcels after super's, which holds only the read flag.
 */
public abstract class BANewMsgNte implements Parcelable {

	/**
	 * Fields are protected so subclasses can parcel them directly in their own constructor and
	 * writeToParcel.
	 */
	protected String msgID;
	protected String senderID;
	protected String ssid;
	protected String senderName;
	protected String sendDate;
	protected String subject;
	protected String dataPath;
	/**
	 * ack and ackParam are plain strings; this class stores them but never acts on them.
	 */
	protected String ack;
	protected String ackParam;
	protected boolean read;

	public BANewMsgNte() {
	}

	protected BANewMsgNte(Parcel in) {
		// Any nonzero byte reads as true; writeToParcel below only ever writes 1 or 0.
		read = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// read is written as one byte, 1 for true and 0 for false.
		dest.writeByte((byte) (read ? 1 : 0));
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public String getSenderID() {
		return senderID;
	}

	public void setSenderID(String senderID) {
		this.senderID = senderID;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDataPath() {
		return dataPath;
	}

	public void setDataPath(String dataPath) {
		this.dataPath = dataPath;
	}

	public String getAck() {
		return ack;
	}

	public void setAck(String ack) {
		this.ack = ack;
	}

	public String getAckParam() {
		return ackParam;
	}

	public void setAckParam(String ackParam) {
		this.ackParam = ackParam;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}
}
