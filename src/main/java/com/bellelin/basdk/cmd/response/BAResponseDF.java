/*
 * Exposes a user ID, user name and operation date from params 0 to 2 and the ack prop. All are
 * read even when the status is nonzero; setAck lets callers replace ack later.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseDF extends ABSResponse {

	private String userId;
	private String userName;
	private String operaDate;
	private String ack;

	public BAResponseDF(BAResponse resp) {
		super(resp);
	}

	@Override
	protected void transResponse(BAResponse resp) {
		userId = resp.getParam(0);
		userName = resp.getParam(1);
		operaDate = resp.getParam(2);
		ack = resp.getProp("ack");
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getOperaDate() {
		return operaDate;
	}

	public String getAck() {
		return ack;
	}

	public void setAck(String ack) {
		this.ack = ack;
	}

}
