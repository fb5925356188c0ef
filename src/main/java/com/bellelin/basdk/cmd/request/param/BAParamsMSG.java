/*
 * Mutable holder of a message's values: ten strings and one int, msgType, each read and written
 * through a plain getter and setter with no checks. Strings the caller never sets stay null and
 * msgType stays 0, so an unset type cannot be told apart from a type of 0.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsMSG {

	private String attachments;
	private String content;
	private String contentType;
	private String extData;
	private String msgFlag;
	private String msgID;
	/**
	 * msgType is an int here, while BAParamsSMR keeps its msgType as a String, so moving a value
	 * between the two needs an explicit conversion.
	 */
	private int msgType;
	private String recvID;
	private String recvName;
	/**
	 * sourceMsgid is stored apart from msgID; nothing in this class links or compares the two.
	 */
	private String sourceMsgid;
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

	public String getRecvID() {
		return recvID;
	}

	public void setRecvID(String recvID) {
		this.recvID = recvID;
	}

	public String getRecvName() {
		return recvName;
	}

	public void setRecvName(String recvName) {
		this.recvName = recvName;
	}

	public String getSourceMsgid() {
		return sourceMsgid;
	}

	public void setSourceMsgid(String sourceMsgid) {
		this.sourceMsgid = sourceMsgid;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
