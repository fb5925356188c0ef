/*
 * Mutable holder for fguid, fmd5, fname, fsize and ssid, all strings with plain accessors.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsFUP {

	private String fguid;
	private String fmd5;
	private String fname;
	/**
	 * Kept as a String rather than a number, so no parsing or size check happens here.
	 */
	private String fsize;
	private String ssid;

	public String getFguid() {
		return fguid;
	}

	public void setFguid(String fguid) {
		this.fguid = fguid;
	}

	public String getFmd5() {
		return fmd5;
	}

	public void setFmd5(String fmd5) {
		this.fmd5 = fmd5;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getFsize() {
		return fsize;
	}

	public void setFsize(String fsize) {
		this.fsize = fsize;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
