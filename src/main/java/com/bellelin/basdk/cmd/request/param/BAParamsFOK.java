/*
 * Mutable holder for ferror, fguid, sfguid and ssid strings; every field has a getter and setter
 * and starts null.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsFOK {

	private String ferror;
	private String fguid;
	/**
	 * Stored apart from fguid; nothing here links the two.
	 */
	private String sfguid;
	private String ssid;

	public String getFerror() {
		return ferror;
	}

	public void setFerror(String ferror) {
		this.ferror = ferror;
	}

	public String getFguid() {
		return fguid;
	}

	public void setFguid(String fguid) {
		this.fguid = fguid;
	}

	public String getSfguid() {
		return sfguid;
	}

	public void setSfguid(String sfguid) {
		this.sfguid = sfguid;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
