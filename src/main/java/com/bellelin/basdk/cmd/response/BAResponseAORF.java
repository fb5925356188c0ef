/*
 * Reads a reply whose positional params 0 to 3 are gId, user ID, user name and operation date,
 * plus the props InvitedGroupID, Reason, ReplyStatus and ack. It parses even when the status is
 * nonzero, so on failure gId comes from the same param 0 that holds errCode.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseAORF extends ABSResponse {
	private String gId;
	private String userId;
	private String userName;
	private String operDate;
	private String invitedGroupId;
	private String reason;
	private int replyStatus;
	private String ack;

	public BAResponseAORF(BAResponse resp) {
		super(resp);
	}

	@Override
	protected void transResponse(BAResponse resp) {
		gId = resp.getParam(0);
		userId = resp.getParam(1);
		userName = resp.getParam(2);
		operDate = resp.getParam(3);
		this.invitedGroupId = resp.getProp("InvitedGroupID");
		this.reason = resp.getProp("Reason");
		// When present, ReplyStatus must be a decimal integer, otherwise NumberFormatException
		// escapes the constructor.
		String replyStatusProp = resp.getProp("ReplyStatus");
		// A missing or empty ReplyStatus leaves replyStatus at its default of 0.
		if (replyStatusProp != null && !replyStatusProp.isEmpty()) {
			this.replyStatus = Integer.valueOf(replyStatusProp);
		}
		this.ack = resp.getProp("ack");
	}

	public String getgId() {
		return gId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getOperDate() {
		return operDate;
	}

	public String getInvitedGroupId() {
		return invitedGroupId;
	}

	public String getReason() {
		return reason;
	}

	public int getReplyStatus() {
		return replyStatus;
	}

	public String getAck() {
		return ack;
	}


}
