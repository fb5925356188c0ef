/*
 * Builds a BANormalMsgNte from a pushed message notification. Params 0 to 4 give the message ID,
 * sender ID, ssid, sender name and send date. Named props fill the subject, type, flag, ext type,
 * folder, data path, ack fields and read state.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BANormalMsgNte;

/**
 * Description :消息推送 S-NTE-MSG
 * 
 */
public class BAResponseNTE_MSG extends BAResponseBaseNte {
	public static final String TAG = "BAResponseNTE_MSG";

	private static final String subject = "Subject";

	private static final String msgFlag = "MsgFlag";

	private static final String msgType = "MsgType";
	
	/**
	 * This key is lower-case, unlike the other prop names here.
	 */
	private static final String isRead = "isreaded";

	private static final String sourceMsgID = "SourceMsgID";

	private static final String msgExtType = "MsgExtType";

	private static final String folderName = "FolderName";

	private static final String dataPath = "DataPath";

	private static final String ack = "Ack";

	private static final String ackParam = "AckParam";

	/**
	 * Set only by transResponse; null until it has run.
	 */
	private BANormalMsgNte msgNte;
	
	public BAResponseNTE_MSG(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		super.transResponse(response);
		msgNte = new BANormalMsgNte();
		msgNte.setMsgID(response.getParam(0));// 消息ID
		msgNte.setSenderID(response.getParam(1));// 发送者
		msgNte.setSsid(response.getParam(2));// 多终端同步号
		msgNte.setSenderName(response.getParam(3));// 发件人名
		msgNte.setSendDate(response.getParam(4));// 发件日期
		msgNte.setSubject(response.getProp(subject));// 主题
		// Flag, type and ext type are passed through as strings with no numeric conversion, unlike
		// the RCM reply.
		msgNte.setMsgFlag(response.getProp(msgFlag));
		msgNte.setMsgType(response.getProp(msgType));// 消息类型
		msgNte.setSourceMsgID(response.getProp(sourceMsgID));
		msgNte.setMsgExtType(response.getProp(msgExtType));
		msgNte.setFolderName(response.getProp(folderName));// 消息归档目录名称
		msgNte.setDataPath(response.getProp(dataPath));
		msgNte.setAck(response.getProp(ack));
		msgNte.setAckParam(response.getProp(ackParam));
		// Read state is true only for the exact string "1". Because the literal is the receiver of
		// equals, a missing or different value gives false.
		msgNte.setRead("1".equals(response.getProp(isRead)));
	}

	public BANormalMsgNte getMsgNte() {
		return msgNte;
	}

}
