/*
 * Mutable holder for a byte array alongside fbytes, fguid, fpointer and ssid, each with a plain
 * getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsFDD {

	/**
	 * The same array reference is stored and returned, so later changes by either side show
	 * through.
	 */
	private byte[] data;
	private int fbytes;
	private String fguid;
	/**
	 * A long, unlike the int fbytes, so it can go past the int range.
	 */
	private long fpointer;
	private String ssid;

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getFbytes() {
		return fbytes;
	}

	public void setFbytes(int fbytes) {
		this.fbytes = fbytes;
	}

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

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
}
