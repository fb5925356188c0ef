/*
 * Mutable holder for flag, groupID, msgID, senderID and subject, all strings with plain getters
 * and setters.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGSR {

	/**
	 * A string, so any text is accepted and no set of values is enforced.
	 */
	private String flag;
	private String groupID;
	private String msgID;
	private String senderID;
	private String subject;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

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

	public String getSenderID() {
		return senderID;
	}

	public void setSenderID(String senderID) {
		this.senderID = senderID;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
