/*
 * Read-only view of ferror, fguid and ssid: it has getters but no setters or constructor.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsFCC {

	private String ferror;
	private String fguid;
	private String ssid;

	public String getFerror() {
		return ferror;
	}

	public String getFguid() {
		return fguid;
	}

	public String getSsid() {
		return ssid;
	}
}
