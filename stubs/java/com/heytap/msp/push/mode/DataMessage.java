/** Stand-in for the OPPO (Heytap) push SDK (not served): a pass-through message (none arrive here). */
package com.heytap.msp.push.mode;

public class DataMessage {

    private String content;

    public String getContent() {
        return content;
    }
}
