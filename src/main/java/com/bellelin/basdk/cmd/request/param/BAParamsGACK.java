/*
 * Holds ack, ackParam and groupID strings, the same ack fields as BAParamsACK plus groupID; the
 * two classes share no type.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGACK {

	private String ack;
	private String ackParam;
	private String groupID;

	public String getAck() {
		return ack;
	}

	public void setAck(String ack) {
		this.ack = ack;
	}

	public String getAckParam() {
		return ackParam;
	}

	public void setAckParam(String ackParam) {
		this.ackParam = ackParam;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
}
