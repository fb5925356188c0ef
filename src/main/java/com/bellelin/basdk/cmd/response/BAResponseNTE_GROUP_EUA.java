/*
 * Collects the users added to a group from a notification. The ssid prop is a comma list whose
 * length sets how many numbered userinfo props are read, and each of those is split into ID and
 * name entries.
 */
package com.bellelin.basdk.cmd.response;

import java.util.ArrayList;
import java.util.List;

/** 
 * Description : 群中有新用户添加
 *   
 */
public class BAResponseNTE_GROUP_EUA extends BAResponseBaseNte {

	public static final String SSID = "ssid";

	private String groupID;

	/** 新添加用户ID列表 */
	private List<String> userIDs;

	private List<String> userNames;

	public BAResponseNTE_GROUP_EUA(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		groupID = response.getParam(1);
		userIDs = new ArrayList<String>();
		userNames = new ArrayList<String>();
		String ssidStr = response.getProp(SSID);
		// Only the number of ssid values matters, not their text; "a,b" means ssid1_userinfos and
		// ssid2_userinfos are read.
		String[] ssids = ssidStr.split(",");
		// user infos are stored under "ssid1_userinfos", "ssid2_userinfos", ...
		for (int index = 0, num = 1; index < ssids.length; index++, num++) {
			String usersStr = response.getProp(SSID + num + "_userinfos");
			// Entries are '|'-separated "id;name" pairs. For example, "u1;Ann|u2" adds u1 and u2
			// to userIDs but only Ann to userNames, so the two lists can differ in length and need
			// not line up by index.
			String[] users = usersStr.split("\\|");
			for (String user : users) {
				String[] userStr = user.split(";");
				userIDs.add(userStr[0]);
				if (userStr.length > 1) {
					userNames.add(userStr[1]);
				}
			}

		}
	}

	public String getGroupID() {
		return groupID;
	}

	public List<String> getUserIDs() {
		return userIDs;
	}

	public List<String> getUserNames() {
		return userNames;
	}

}
