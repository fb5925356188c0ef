/*
 * Mutable holder of seven strings for a request aimed at one receiver: a cmdName, a guid, content
 * with its contentType and subject, and the receiver's receiveID and receiveSSID. Its fields line
 * up with BAAVCmd's guid, cmdName, subject, contentType and receiverID/receiverSSID. The receiver
 * fields are spelled receiveID/receiveSSID here, so code that copies between the two classes must
 * map them by hand.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsSREQ {

	/**
	 * cmdName is free text; no set of allowed command names is enforced in this class.
	 */
	private String cmdName;
	private String content;
	private String contentType;
	private String guid;
	private String receiveID;
	private String receiveSSID;
	private String subject;

	public String getCmdName() {
		return cmdName;
	}

	public void setCmdName(String cmdName) {
		this.cmdName = cmdName;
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

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getReceiveID() {
		return receiveID;
	}

	public void setReceiveID(String receiveID) {
		this.receiveID = receiveID;
	}

	public String getReceiveSSID() {
		return receiveSSID;
	}

	public void setReceiveSSID(String receiveSSID) {
		this.receiveSSID = receiveSSID;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
