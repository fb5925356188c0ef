/*
 * Plain holder of six strings (optName, ssid, plantForm, ClientVer, opType and opData), with a
 * getter and a setter for each and no checks.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsDTB {
	public static final String TAG = "BAParamsDTB";
	/**
	 * All fields start null, and the getters return them unchanged, so any value never set comes
	 * back as null.
	 */
	private String optName;
	private String ssid;
	private String plantForm;
	private String ClientVer;
	private String opType;
	private String opData;

	public String getOptName() {
		return optName;
	}

	public void setOptName(String optName) {
		this.optName = optName;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getPlantForm() {
		return plantForm;
	}

	public void setPlantForm(String plantForm) {
		this.plantForm = plantForm;
	}

	public String getClientVer() {
		return ClientVer;
	}

	public void setClientVer(String clientVer) {
		ClientVer = clientVer;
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
}
