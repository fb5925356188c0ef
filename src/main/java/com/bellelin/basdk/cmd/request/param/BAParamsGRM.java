/*
 * Holds groupID, msgID and sendDate strings; sendDate is stored as text, so no date parsing or
 * format check happens here.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGRM {

	private String groupID;
	private String msgID;
	private String sendDate;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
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
