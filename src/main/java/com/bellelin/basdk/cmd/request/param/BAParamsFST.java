/*
 * Holds fguid, fpointer, sfguid and ssid; fpointer is a long that reads 0 until set.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsFST {

	private String fguid;
	private long fpointer;
	/**
	 * Only a getter exists; nothing in this class assigns this field.
	 */
	private String sfguid;
	private String ssid;

	public String getFguid() {
		return fguid;
	}

	public void setFguid(String fguid) {
		this.fguid = fguid;
	}

	public long getFpointer() {
		return fpointer;
	}

	public void setFpointer(long fpointer) {
		this.fpointer = fpointer;
	}

	public String getSfguid() {
		return sfguid;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
