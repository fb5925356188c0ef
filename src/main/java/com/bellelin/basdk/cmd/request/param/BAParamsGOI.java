/*
 * Holds an orgID and an ssid, both strings, each with a plain getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGOI {

	private String orgID;
	private String ssid;

	public String getOrgID() {
		return orgID;
	}

	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
