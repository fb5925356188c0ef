package com.bellelin.basdk.data;

import java.io.Serializable;

/**
 * What users, groups, departments and friend groupings have in common; subclasses write these
 * fields into their parcels themselves.
 */
public class BAMemberItem implements Serializable {

	protected String ID;
	protected String name;
	protected int index;
	protected String ssid;
	protected String pic;

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
