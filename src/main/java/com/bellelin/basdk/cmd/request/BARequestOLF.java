/*
 * Sends command code 600 alone; createCmd never reads the null argument.
 */
package com.bellelin.basdk.cmd.request;

public class BARequestOLF extends BARequest {

    public BARequestOLF() {
		super(null);
	}
    
	@Override
	public void createCmd(Object params) {
		setCmdCode((short) 600);
	}

}
