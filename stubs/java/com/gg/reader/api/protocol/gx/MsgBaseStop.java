/** Stand-in for the GG RFID reader API (not served): the "stop" command; with no reader it is never answered, so its return code stays non-zero. */
package com.gg.reader.api.protocol.gx;

public class MsgBaseStop {

    private int rtCode = -1;

    public int getRtCode() {
        return rtCode;
    }
}
