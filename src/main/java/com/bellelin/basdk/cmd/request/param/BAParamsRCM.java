/*
 * Mutable holder of four strings: dataPath, flag, msgID and sendDate. sendDate is a String, not a
 * parsed time, so its format is whatever the caller sets, and no setter checks any field.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsRCM {

	private String dataPath;
	private String flag;
	private String msgID;
	private String sendDate;

	public String getDataPath() {
		return dataPath;
	}

	public void setDataPath(String dataPath) {
		this.dataPath = dataPath;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}
}
