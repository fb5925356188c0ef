/*
 * Builds command 604, whose two params are the acknowledgement value and then its parameter, both
 * read from a BAParamsACK.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsACK;

public class BARequestACK extends BARequest {

    public BARequestACK(BAParamsACK params) {
        super(params);
    }

    public static final String TAG = "BARequestACK";

    @Override
    public void createCmd(Object params) {
        BAParamsACK p = (BAParamsACK) params;
        setCmdCode((short) 604);
        setParam(p.getAck());
        setParam(p.getAckParam());
    }
}
