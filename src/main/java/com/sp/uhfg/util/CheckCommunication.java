/*
 * Tests the reader connection by sending a stop message synchronously through the shared client.
 */
package com.sp.uhfg.util;

import com.gg.reader.api.protocol.gx.MsgBaseStop;

public class CheckCommunication {
    public static boolean check() {
        MsgBaseStop msgBaseStop = new MsgBaseStop();
        GlobalClient.getClient().sendSynMsg(msgBaseStop);
        // Only a zero return code counts as success.
        return msgBaseStop.getRtCode() == 0;
    }
}
