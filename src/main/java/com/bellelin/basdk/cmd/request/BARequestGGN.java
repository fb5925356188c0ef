/*
 * Builds command 414, whose only param is the group ID from a BAParamsGGN; it has the same shape
 * as BARequestGGI with a different code.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGGN;

public class BARequestGGN extends BARequest {
    public BARequestGGN(BAParamsGGN params) {
        super(params);
    }

    public static final String TAG = "BARequestGGN";

    @Override
    public void createCmd(Object params) {
        BAParamsGGN p = (BAParamsGGN) params;
        setCmdCode((short) 414);
        setParam(p.getGroupID());
    }
}
