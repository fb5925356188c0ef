/*
 * Sends command code 114 alone; createCmd never reads the null argument.
 */
package com.bellelin.basdk.cmd.request;

public class BARequestSCL extends BARequest {
	
	public static final String TAG = "BARequestSCL";
	
	public BARequestSCL() {
		super(null);
	}
	
	@Override
	public void createCmd(Object params) {
		setCmdCode((short) 114);
	}

}
