/*
 * Holds flag, parentID and ssid strings; flag is text, not a boolean, so any value is accepted and
 * stored unchanged.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsGOM {

	private String flag;
	private String parentID;
	private String ssid;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
