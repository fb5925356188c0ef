/*
 * Sends command code 400 alone; createCmd never reads the null argument given to super.
 */
package com.bellelin.basdk.cmd.request;

public class BARequestGLT extends BARequest {
	
	public static final String TAG = "BARequestGLT";
	
	public BARequestGLT() {
		super(null);
	}
	
	@Override
	public void createCmd(Object params) {
		setCmdCode((short) 400);
	}

}
