/*
 * Plain holder for the ack and ackParam strings, set and read through its accessors; both start
 * null.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsACK {

	private String ack;
	private String ackParam;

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
}
