/*
 * Sends command code 14 alone; createCmd ignores the null argument.
 */
package com.bellelin.basdk.cmd.request;

public class BARequestM2DOUT extends BARequest {
	
	public BARequestM2DOUT() {
		super(null);
	}

	@Override
	public void createCmd(Object params) {
		setCmdCode((short) 14);
	}

}
