/*
 * Turns a group-info notification into a BAGroup plus a separate status number. The base class
 * parses the shared part first. transResponse then fills the group from positional params and
 * named props. Both getters return null and 0 until transResponse has run.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAGroup;

/**
 * Description : 取得指定群组信息(群组邀请应答)
 * S-NTE-GROUP-EGM GroupID„UserID„SSID 
 * param:<br>
 * Desc:<br>
 * Pic:<br>
 * Note:<br>
 * Flag<br>
 * Status<br>
 * usercount:a|b|… 群成员数,前十位成员excel组绑定账号|//有新增普通成员，群成员数需要更新，非普通成员，群成员数不需要更新
 */
public class BAResponseNTE_GROUP_EGM extends BAResponseBaseNte {

	public static final String UserCount = "usercount";

	public static final String desc = "Desc";

	public static final String Pic = "Pic";

	public static final String Note = "Note";

	public static final String Flag = "Flag";

	public static final String Status = "Status";

	private BAGroup mGroup;

	/** 1:群成员数量不对  0：群成员数量相同**/
	private int status;

	public BAResponseNTE_GROUP_EGM(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);

		mGroup = new BAGroup();
		// ID and name come from positional params 1 and 2. Desc, Pic, Note and Flag come from
		// named props keyed by the constants above.
		mGroup.setID(response.getParam(1));
		mGroup.setName(response.getParam(2));
		mGroup.setDesc(response.getProp(desc));
		mGroup.setPic(response.getProp(Pic));
		mGroup.setNote(response.getProp(Note));
		mGroup.setFlag(response.getPropToInt(Flag));

		// Status is stored beside the group, not inside it.
		status = response.getPropToInt(Status);
	}

	public BAGroup getGroup() {
		return mGroup;
	}

	public int getStatus() {
		return status;
	}
}
