/*
 * Maps a new-notice notification onto a BARelation. Param 1 becomes the parent ID, param 3 the
 * child ID, and the Notice prop the extra data.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BARelation;

/**
 * Description : 通知-有新公告添加
 *  
 */
public class BAResponseNTE_GROUP_NNC extends BAResponseBaseNte {

	private static final String Notice = "Notice";

	private BARelation relation;

	public BAResponseNTE_GROUP_NNC(BAResponse response) {
		super(response);
	}

	public BARelation getRelation() {
		return relation;
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		relation = new BARelation();
		// The relation type is fixed to "4" for every notice; param 2 is not read.
		relation.setType("4");
		relation.setParentID(response.getParam(1));
		relation.setChildID(response.getParam(3));
		relation.setExtData(response.getProp(Notice));
	}

}
