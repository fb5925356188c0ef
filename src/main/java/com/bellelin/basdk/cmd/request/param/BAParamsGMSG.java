/*
 * Mutable holder for nine fields, eight strings and the int msgType, each with a plain getter and
 * setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGMSG {

	/**
	 * A single string; any structure inside it is not parsed here.
	 */
	private String attachments;
	private String content;
	private String contentType;
	private String extData;
	private String groupID;
	/**
	 * msgFlag is a String while msgType is an int, so the two are set through different types.
	 */
	private String msgFlag;
	private String msgID;
	/**
	 * Reads 0 until setMsgType is called, and no allowed values are checked.
	 */
	private int msgType;
	private String subject;

	public String getAttachments() {
		return attachments;
	}

	public void setAttachments(String attachments) {
		this.attachments = attachments;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getExtData() {
		return extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getMsgFlag() {
		return msgFlag;
	}

	public void setMsgFlag(String msgFlag) {
		this.msgFlag = msgFlag;
	}

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
