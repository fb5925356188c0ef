/*
 * Snapshots a BAGroupCreator's settings at construction, turning type and user count into strings,
 * and exposes them through getters with no setters.
 */
package com.bellelin.basdk.cmd.request.param;

import android.text.TextUtils;

import com.bellelin.basdk.data.BAGroupCreator;
import com.bellelin.basdk.data.BAUser;

import java.util.List;

public class BAParamsGCT {

	public static final String TAG = "BAParamsGCT";

	private String type;
	private String name;
	private String desc;
	private String vistace;
	private String tag;
	private String userCount;
	private String pic;
	private List<BAUser> users;

	/**
	 * A null creator throws NullPointerException; the users list is stored as the reference
	 * returned by getUsers.
	 */
	public BAParamsGCT(BAGroupCreator creator) {
		this.type = creator.getType() + "";
		this.name = creator.getName();
		this.desc = creator.getDesc();
		this.vistace = creator.getVistace();
		this.tag = creator.getTag();
		this.userCount = creator.getUserCount() + "";
		this.pic = creator.getPic();
		this.users = creator.getUsers();
	}

	/**
	 * Every string getter maps null or empty to "", so callers never receive null for any of these
	 * seven string fields.
	 */
	public String getDesc() {
		if (TextUtils.isEmpty(desc)) {
			return "";
		}
		return desc;
	}

	public String getName() {
		if (TextUtils.isEmpty(name)) {
			return "";
		}
		return name;
	}

	public String getPic() {
		if (TextUtils.isEmpty(pic)) {
			return "";
		}
		return pic;
	}

	public String getTag() {
		if (TextUtils.isEmpty(tag)) {
			return "";
		}
		return tag;
	}

	public String getType() {
		if (TextUtils.isEmpty(type)) {
			return "";
		}
		return type;
	}

	public String getUserCount() {
		if (TextUtils.isEmpty(userCount)) {
			return "";
		}
		return userCount;
	}

	/**
	 * Unlike the string getters, this one can return null when the creator supplied no users.
	 */
	public List<BAUser> getUsers() {
		return users;
	}

	public String getVistace() {
		if (TextUtils.isEmpty(vistace)) {
			return "";
		}
		return vistace;
	}
}
