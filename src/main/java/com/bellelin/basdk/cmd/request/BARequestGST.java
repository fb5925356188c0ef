/*
 * Builds command 406 from a BAParamsGST. Group ID, name, user count and item index are four
 * ordered params, and six further group fields are sent as named properties.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGST;

/**
 * 改群信息请求信息
 */
public class BARequestGST extends BARequest {
	
	public BARequestGST(BAParamsGST params) {
		super(params);
	}
	
	private static final String Desc = "Desc";
	private static final String Pic = "Pic";
	private static final String Note = "Note";
	private static final String Tag = "Tag";
	private static final String Flag = "Flag";
	private static final String ViAce = "ViAce";
	
	@Override
	public void createCmd(Object params) {
		BAParamsGST p = (BAParamsGST) params;
		
		setCmdCode((short) 406);
		
		setParam(p.getGroupID());
		setParam(p.getGroupName());
		setParam(p.getUserCount());
		setParam(p.getItemIndex());
		
		// Each property below pairs one of the six key constants above with the getter of the same
		// name.
		setProp(Desc, p.getDesc());
		setProp(Pic,  p		  .getPic());
		setProp(Note, p.getNote());
		setProp(Tag, p.getTag());
		setProp(Flag,  p.getFlag());
		setProp(ViAce, p.getViAce());
	}

}
