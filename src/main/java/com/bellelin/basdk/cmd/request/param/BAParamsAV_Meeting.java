/*
 * Carries command name, guid, subject, extra data, content type and body as plain properties, and
 * builds four parallel semicolon-terminated lists from a user list.
 */
package com.bellelin.basdk.cmd.request.param;

import com.bellelin.basdk.data.BAUser;

import java.util.List;

public class BAParamsAV_Meeting {

	/**
	 * Every string starts empty except body, which stays null until setBody is called.
	 */
	private String cmdName = "", guid = "", ssids = "";
	private String names = "";
	private String userIDs = "";
	private String deviceTypes = "";
	private String subject = "";
	private String extData = "";
	private String body;
	private String ContentType = "";

	/**
	 * Appends rather than replaces, so a second call extends the lists: for users with ssids a and
	 * b, ssids becomes "a;b;" and deviceTypes becomes "3;3;". A null or empty list changes
	 * nothing.
	 */
	public void setUsers(List<BAUser> users) {
		if (users != null && users.size() != 0) {
			for (BAUser user : users) {
				ssids += user.getSsid() + ";";
				userIDs += user.getID() + ";";
				names += user.getName() + ";";
				// Every user gets device type 3, whatever the user object holds.
				deviceTypes += "3;";
			}
		}
	}

	public String getNames() {
		return names;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getCmdName() {
		return cmdName;
	}

	public void setCmdName(String cmdName) {
		this.cmdName = cmdName;
	}

	public String getContentType() {
		return ContentType;
	}

	public void setContentType(String contentType) {
		ContentType = contentType;
	}

	public String getDeviceTypes() {
		return deviceTypes;
	}

	public String getExtData() {
		return extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getSsids() {
		return ssids;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getUserIDs() {
		return userIDs;
	}

}
