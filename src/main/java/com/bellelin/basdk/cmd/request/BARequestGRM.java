/*
 * Builds command 420 from a BAParamsGRM, with group ID, message ID and send date as three params.
 * It also keeps the message ID for getMsgID.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGRM;

public class BARequestGRM extends BARequest {
	
	public static final String TAG = "BARequestGRM";
	/**
	 * Assigned only by createCmd, so it is null before that.
	 */
	private String msgID;
	
	public BARequestGRM(BAParamsGRM params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGRM p = (BAParamsGRM) params;
		msgID = p.getMsgID();
		
		setCmdCode((short) 420);
		
		setParam(p.getGroupID());
		setParam(p.getMsgID());
		setParam(p.getSendDate());
	}
	
	/**
	 * @return 返回请求的消息ID 
	 */
	public String getMsgID() {
		return msgID;
	}

}
