/*
 * Holds a user's ssid and id with an offline-push flag; the flag defaults to false and is read and
 * set through isOfflinePush and setOfflinePush.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsOLPUSH {

	public static final String TAG = "BAParamsIF";
	/**
	 * 用户ssid
	 */
	private String ssid;
	/**
	 * 用户id
	 */
	private String userID;
	/**
	 * 是否离线推送
	 */
	private boolean isOfflinePush;

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public boolean isOfflinePush() {
		return isOfflinePush;
	}

	public void setOfflinePush(boolean isOfflinePush) {
		this.isOfflinePush = isOfflinePush;
	}
}
