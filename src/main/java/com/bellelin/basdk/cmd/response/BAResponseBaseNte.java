/*
 * Keeps only the ack prop of a forwarded-message reply, read whether or not the status was 0.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 转发消息的Response
 *
 */
public class BAResponseBaseNte extends ABSResponse {

	private final static String ACK = "ack";
	private String ack;

	public BAResponseBaseNte(BAResponse resp) {
		super(resp);
	}

	@Override
	protected void transResponse(BAResponse resp) {
		ack = resp.getProp(ACK);
	}

	public String getAck() {
		return ack;
	}
}
