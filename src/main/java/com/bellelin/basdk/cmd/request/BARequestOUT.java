/*
 * Sends command code 11 alone; createCmd ignores the null argument.
 */
package com.bellelin.basdk.cmd.request;

/**
 * <p>
 * @Description: 注销
 */
public class BARequestOUT extends BARequest {

	public BARequestOUT() {
		super(null);
	}

	@Override
	public void createCmd(Object params) {
		setCmdCode((short) 11);
	}

}
