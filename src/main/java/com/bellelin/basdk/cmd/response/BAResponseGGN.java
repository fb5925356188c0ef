/*
 * On success builds a BAGroupNotice from params 0 to 5 (group ID, notice ID, user ID, SSID, user
 * name, creation date) and the Notice prop's text; a failed reply leaves it null.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAGroupNotice;

/**
 * 群组 - 查询群对话通告, Response
 *
 */
public class BAResponseGGN extends ABSResponse {

	public BAResponseGGN(BAResponse resp) {
		super(resp);
	}

	private BAGroupNotice notice;

	public final static String TAG = "BAResponseGGN";

	private static final String Notice = "Notice";

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

		notice = new BAGroupNotice();
		notice.setGroupID(resp.getParam(0));
		notice.setID(resp.getParam(1));
		notice.setUserID(resp.getParam(2));
		notice.setSsid(resp.getParam(3));
		notice.setUserName(resp.getParam(4));
		notice.setCreateDate(resp.getParam(5));
        
        notice.setNotice(resp.getProp(Notice));
	}

	public BAGroupNotice getNotice() {
		return notice;
	}

}
