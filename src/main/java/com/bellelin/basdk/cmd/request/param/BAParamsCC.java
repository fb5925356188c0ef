/*
 * Mutable holder for six strings (content, contentType, msgID, senderID, senderName and source),
 * each with a plain getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsCC {

	private String content;
	/**
	 * A string, not an enum, so no set of allowed values is enforced here.
	 */
	private String contentType;
	private String msgID;
	private String senderID;
	private String senderName;
	/**
	 * Like every field here, it reads null until its setter is called.
	 */
	private String source;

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

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
