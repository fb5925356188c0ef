/*
 * Plain holder for thirteen login-related strings, including account, password and pwdType, ssid,
 * the platform values, device id, client version, push id, operation type and data, and an SMS
 * code. Each has a bean getter and setter, with no validation, trimming or defaults.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsLGN {
	public static final String TAG = "BAParamsUSR";
	/**
	 * Every field starts null, and each getter returns exactly what its setter stored, including
	 * null or empty strings.
	 */
	private String iPushID;
	private String updatePlatform;
	private String account;
	private String password;
	private String pwdType;
	private String ssid;
	private String platForm;
	private String deviceID;
	private String loginFlag;
	private String clientVer;

	/**
	 * opType and opData also appear, with the same names, in BAParamsDTB.
	 */
	private String opType;
	private String opData;
	private String SMSCode;

	/**
	 * Accessor names keep the field spelling, as in getiPushID and getSMSCode, so callers must use
	 * those exact names.
	 */
	public String getiPushID() {
		return iPushID;
	}

	public void setiPushID(String iPushID) {
		this.iPushID = iPushID;
	}

	public String getUpdatePlatform() {
		return updatePlatform;
	}

	public void setUpdatePlatform(String updatePlatform) {
		this.updatePlatform = updatePlatform;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPwdType() {
		return pwdType;
	}

	public void setPwdType(String pwdType) {
		this.pwdType = pwdType;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getPlatForm() {
		return platForm;
	}

	public void setPlatForm(String platForm) {
		this.platForm = platForm;
	}

	public String getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(String loginFlag) {
		this.loginFlag = loginFlag;
	}

	public String getClientVer() {
		return clientVer;
	}

	public void setClientVer(String clientVer) {
		this.clientVer = clientVer;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getOpType() {
		return opType;
	}

	public void setOpType(String opType) {
		this.opType = opType;
	}

	public String getOpData() {
		return opData;
	}

	public void setOpData(String opData) {
		this.opData = opData;
	}

	public String getSMSCode() {
		return SMSCode;
	}

	public void setSMSCode(String SMSCode) {
		this.SMSCode = SMSCode;
	}

}
