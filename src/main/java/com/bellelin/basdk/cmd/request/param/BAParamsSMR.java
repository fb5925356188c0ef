/*
 * Mutable holder of six strings about a message: flag, msgID, msgType, sendDate, sender and
 * subject. Every field, msgType and sendDate included, is a String, so any numeric or date meaning
 * is left to the reader. BAParamsMSG, by contrast, keeps msgType as an int, so values copied
 * between the two must be converted.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsSMR {

	private String flag;
	private String msgID;
	private String msgType;
	private String sendDate;
	private String sender;
	private String subject;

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

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
