/*
 * Parcelable record of a signalling command: a guid, command name, sender and receiver identities,
 * platform, subject, content type, body, extra data, a reason, two int codes and a long date. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: thirteen
 * strings, then status, nReturn and date. Adding, removing or reordering a field needs the same
 * change in both places, or every later field is read from the wrong position. CREATOR is how
 * Android rebuilds an instance from a Parcel.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音视频信令 (a row of the Meeting table, and the body of SREQ/SRET/AV_MEETING commands and notices).
 */
public class BAAVCmd implements Parcelable {

	/**
	 * Static CREATOR field required by the Android Parcelable contract; createFromParcel delegates
	 * to the protected Parcel constructor, and newArray only allocates an array of nulls.
	 */
	public static final Creator<BAAVCmd> CREATOR = new Creator<BAAVCmd>() {
		@Override
		public BAAVCmd createFromParcel(Parcel in) {
			return new BAAVCmd(in);
		}

		@Override
		public BAAVCmd[] newArray(int size) {
			return new BAAVCmd[size];
		}
	};

	private String guid;
	private String cmdName;
	private String sendID;
	private String sendName;
	private String sendSSID;
	private String receiverID;
	private String receiverSSID;
	private String platForm;
	private String subject;
	private String contentType;
	private String body;
	private String extData;
	private String reason;
	/**
	 * status and nReturn are independent int codes, and date is a long; all three default to 0
	 * when never set, so 0 cannot be told apart from unset.
	 */
	private int status;
	private int nReturn;
	private long date;

	public BAAVCmd() {
	}

	/**
	 * Reads must match writeToParcel in order and type: a readInt where a String was written would
	 * shift every following field.
	 */
	protected BAAVCmd(Parcel in) {
		guid = in.readString();
		cmdName = in.readString();
		sendID = in.readString();
		sendName = in.readString();
		sendSSID = in.readString();
		receiverID = in.readString();
		receiverSSID = in.readString();
		platForm = in.readString();
		subject = in.readString();
		contentType = in.readString();
		body = in.readString();
		extData = in.readString();
		reason = in.readString();
		status = in.readInt();
		nReturn = in.readInt();
		date = in.readLong();
	}

	/**
	 * flags is unused; every field is written unconditionally, and writeString accepts null, so
	 * unset strings come back as null after the round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(guid);
		dest.writeString(cmdName);
		dest.writeString(sendID);
		dest.writeString(sendName);
		dest.writeString(sendSSID);
		dest.writeString(receiverID);
		dest.writeString(receiverSSID);
		dest.writeString(platForm);
		dest.writeString(subject);
		dest.writeString(contentType);
		dest.writeString(body);
		dest.writeString(extData);
		dest.writeString(reason);
		dest.writeInt(status);
		dest.writeInt(nReturn);
		dest.writeLong(date);
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getCmdName() {
		return cmdName;
	}

	public void setCmdName(String cmdName) {
		this.cmdName = cmdName;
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

	public String getSendSSID() {
		return sendSSID;
	}

	public void setSendSSID(String sendSSID) {
		this.sendSSID = sendSSID;
	}

	public String getReceiverID() {
		return receiverID;
	}

	public void setReceiverID(String receiverID) {
		this.receiverID = receiverID;
	}

	public String getReceiverSSID() {
		return receiverSSID;
	}

	public String getPlatForm() {
		return platForm;
	}

	public void setPlatForm(String platForm) {
		this.platForm = platForm;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getExtData() {
		return extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getnReturn() {
		return nReturn;
	}

	public void setnReturn(int nReturn) {
		this.nReturn = nReturn;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
}
