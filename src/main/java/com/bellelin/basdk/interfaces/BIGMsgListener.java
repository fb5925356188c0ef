/*
 * Group message callbacks: incoming GRM messages, read marks, the result of sending a group
 * message, and the result of acknowledging receipt.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.request.BARequestGSR;
import com.bellelin.basdk.cmd.response.BAResponseGMSG;
import com.bellelin.basdk.cmd.response.BAResponseGRM;
import com.bellelin.basdk.cmd.response.BAResponseGSR;

public interface BIGMsgListener {
    //收到群消息
    void onReceived(BAResponseGRM grm);

    //群消息已读
    void onGMsgRead(String groupID, String msgID);

    void onGMsgSendOK(BAResponseGMSG gmsg);

    /**
     * A failed send gives only the message ID, where a successful one gives the GMSG reply.
     */
    void onGMsgSendFailed(String msgID);

    void onReceiveAcked(BAResponseGSR gsr);

    /**
     * Gets the GSR request that was sent, not a reply.
     */
    void onReceiveAckFailed(BARequestGSR gsr);
}
