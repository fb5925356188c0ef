/*
 * Parses its reply exactly as the AUR superclass does, adding nothing.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseRMU extends BAResponseAUR {

	public BAResponseRMU(BAResponse response) {
		super(response);
	}

}
