/*
 * Plain holder for admin and burn flags plus message id, fguid, group id, data path and send date,
 * read and written only through bean getters and setters.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsFUN {

	public static final String TAG = "BAParamsFUN";

	/**
	 * Both int flags default to 0, so an unset isBurn means the not-burn-after-reading case
	 * described below.
	 */
	private int isadmin;	
	private int isBurn;// 0 非阅后即焚 1 阅后即焚
	/**
	 * String fields stay null until their setters run.
	 */
	private String msgid;
	private String fguid;
	private String groupid;
	private String datapath;
	private String senddate;

	public int getIsadmin() {
		return isadmin;
	}

	public void setIsadmin(int isadmin) {
		this.isadmin = isadmin;
	}

	public int getIsBurn() {
		return isBurn;
	}

	public void setIsBurn(int isBurn) {
		this.isBurn = isBurn;
	}

	public String getFguid() {
		return fguid;
	}

	public void setFguid(String fguid) {
		this.fguid = fguid;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getDatapath() {
		return datapath;
	}

	public void setDatapath(String datapath) {
		this.datapath = datapath;
	}

	public String getSenddate() {
		return senddate;
	}

	public void setSenddate(String senddate) {
		this.senddate = senddate;
	}

}
