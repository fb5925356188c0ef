/*
 * Builds command 449 with three positional params in order: group ID, acknowledgement value and
 * its parameter, read from a BAParamsGACK.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGACK;

public class BARequestGACK extends BARequest {
    public BARequestGACK(BAParamsGACK params) {
        super(params);
    }

    public static final String TAG = "BARequestGACK";

    @Override
    public void createCmd(Object params) {
        BAParamsGACK p = (BAParamsGACK) params;
        setCmdCode((short) 449);
        // This is the same ack and ack-param pair that BARequestACK sends, but with the group ID
        // first and a different code.
        setParam(p.getGroupID());
        setParam(p.getAck());
        setParam(p.getAckParam());
    }
}
