/*
 * Extends the user-info parse. After the SUI superclass builds the info map, it also stores the
 * lower-case "ack" prop.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseNTE_PLATFORM_USERINFO extends BAResponseSUI {

	private String ack;

	public BAResponseNTE_PLATFORM_USERINFO(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		this.ack = response.getProp("ack");
	}

	public String getAck() {
		return ack;
	}
}
