/*
 * Builds command 601 from a BAParamsMSG. Receiver ID and name are params, eight message fields
 * become named properties, and the body is set as content. The params object is kept so it can be
 * read back through getParamsMSG.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsMSG;

/**
 * 
 * @Description: 普通消息命令
 */
public class BARequestMSG extends BARequest {

	public static final String TAG = "BARequestMSG";

	/**
	 * Assigned only in createCmd, so getParamsMSG returns null until the command has been built.
	 */
	private BAParamsMSG paramsMSG;

	private static final String Subject = "Subject"; // BAParamsMSG中存在
	private static final String MsgID = "MsgID"; // BAParamsMSG中存在
	private static final String MsgFlag = "MsgFlag"; // BAParamsMSG中存在
	/**
	 * In this class the key is MsgType, with a capital M.
	 */
	private static final String MsgType = "MsgType"; // BAParamsMSG中存在
	private static final String SourceMsgID = "SourceMsgID"; // BAParamsMSG中存在
	private static final String ContentType = "Content-Type"; // BAParamsMSG中存在
	private static final String Attachments = "Attachments"; // BAParamsMSG中存在
	private static final String ExtData = "ExtData"; // BAParamsMSG中存在

	/**
	 * @return the paramsMSG
	 */
	public BAParamsMSG getParamsMSG() {
		return paramsMSG;
	}

	public BARequestMSG(BAParamsMSG params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsMSG p = (BAParamsMSG) params;
		paramsMSG = p;
		setCmdCode((short) 601);

		setParam(p.getRecvID());
		setParam(p.getRecvName());

		setProp(Subject, p.getSubject());
		setProp(MsgID, p.getMsgID());
		setProp(MsgFlag, p.getMsgFlag());
		setProp(MsgType, p.getMsgType());
		setProp(SourceMsgID, p.getSourceMsgid());
		setProp(ExtData, p.getExtData());
		setProp(Attachments, p.getAttachments());
		setProp(ContentType, p.getContentType());
		setContent(p.getContent());
	}
}
