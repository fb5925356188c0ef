/*
 * Keeps the group ID from param 0 and the message ID from param 2 of a group-message sent reply,
 * after the base class parsing.
 */
package com.bellelin.basdk.cmd.response;

/** 
 * Description : 群消息发送成功应答
 *   
 */
public class BAResponseNTE_PGOPM extends BAResponseBaseNte {

	private String groupID;

	private String msgID;

	public BAResponseNTE_PGOPM(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		groupID = response.getParam(0);
		// Param 1 is never read.
		msgID = response.getParam(2);
	}

	public String getGroupID() {
		return groupID;
	}

	public String getMsgID() {
		return msgID;
	}

}
