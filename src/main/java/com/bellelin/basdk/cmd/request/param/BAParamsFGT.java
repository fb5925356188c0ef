/*
 * Holds two strings, fguid and ssid, each behind a plain getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsFGT {

	private String fguid;
	private String ssid;

	public String getFguid() {
		return fguid;
	}

	public void setFguid(String fguid) {
		this.fguid = fguid;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
