/*
 * Mutable holder of two strings, a mobile number and a saasID; each stays null until its setter
 * runs, and neither setter checks its input.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsMC {

	private String mobile;
	private String saasID;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSaasID() {
		return saasID;
	}

	public void setSaasID(String saasID) {
		this.saasID = saasID;
	}
}
