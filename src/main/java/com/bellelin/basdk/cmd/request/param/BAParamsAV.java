/*
 * Mutable holder for body, platform, ssid and userId, each a string passed in and out by its
 * setter and getter without validation; unset fields read as null.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsAV {

	private String body;
	private String platform;
	private String ssid;
	private String userId;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
