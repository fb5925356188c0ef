/*
 * Plain holder for the ten values BARequestSRET reads to build command 608; each getter returns
 * what its setter stored, or null if it was never set.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsSRET {

	/**
	 * cmdName, guid, receiveSSID, receiveID, ReceivePlatForm and nReturn become command parameters
	 * in that order, which is not the order declared here.
	 */
	private String cmdName;

	private String guid;

	private String receiveSSID;

	private String receiveID;

	private String nReturn;

	private String ReceivePlatForm;
	/**
	 * contentType, subject and reason become the Content-Type, Subject and Reason properties.
	 */
	private String contentType;
	private String subject;
	private String reason;

	/**
	 * content becomes the command body, set after all parameters and properties.
	 */
	private String content;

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

	/**
	 * nReturn is a String, so any numeric return value must be converted before it is set.
	 */
	public String getnReturn() {
		return nReturn;
	}

	public void setnReturn(String nReturn) {
		this.nReturn = nReturn;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getReceiveID() {
		return receiveID;
	}

	public void setReceiveID(String receiveID) {
		this.receiveID = receiveID;
	}

	public String getReceivePlatForm() {
		return ReceivePlatForm;
	}

	public void setReceivePlatForm(String receivePlatForm) {
		ReceivePlatForm = receivePlatForm;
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
