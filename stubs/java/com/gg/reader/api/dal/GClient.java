/** Stand-in for the GG RFID reader API (not served): a reader connection; with no reader, a message sent is never answered. */
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.MsgBaseStop;

public class GClient {

    public void sendSynMsg(MsgBaseStop msg) {
    }
}
