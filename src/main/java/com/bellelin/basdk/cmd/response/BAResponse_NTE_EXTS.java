/*
 * Parses a department notification from eight positional params and the content body into fields
 * with public getters and setters. Params 4 and 5 are turned into ints, and any exception while
 * reading or parsing them leaves -1 instead. transResponse makes no isCorrect check, and the
 * setters only overwrite parsed values.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 部门通知协议
 */
public class BAResponse_NTE_EXTS extends ABSResponse {

	private String ssid;

	private String targetType;

	private String targetId;

	private String targetName;

	/**
	 * -1 when param 4 could not be read as an int.
	 */
	private int notyfyType;

	/**
	 * -1 when param 5 could not be read as an int.
	 */
	private int opType;

	private String fromUserId;

	private String fromUserName;

	private String body;

	public BAResponse_NTE_EXTS(BAResponse response) {
		super(response);
	}

	public String getSsid() {
		return ssid;
	}

	@Override
	protected void transResponse(BAResponse response) {

		ssid = response.getParam(0);
		targetType = response.getParam(1);
		targetId = response.getParam(2);
		targetName = response.getParam(3);
		try {
			// For example, "3" gives 3, while "" or "x" makes parseInt throw and the catch sets
			// -1.
			notyfyType =Integer.parseInt(response.getParam(4));
		} catch (Exception ex) {
			notyfyType = -1;
		}


		try {
			opType =Integer.parseInt(response.getParam(5));
		} catch (Exception ex) {
			opType = -1;
		}

		// Params 6 and 7 are read outside any try block, unlike params 4 and 5.
		fromUserId = response.getParam(6);
		fromUserName = response.getParam(7);
		body = response.getContent();

	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public int getNotyfyType() {
		return notyfyType;
	}

	public void setNotyfyType(int notyfyType) {
		this.notyfyType = notyfyType;
	}

	public int getOpType() {
		return opType;
	}

	public void setOpType(int opType) {
		this.opType = opType;
	}

	public String getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

}
