/*
 * Builds command 405, whose single param is the group ID taken from a BAParamsGGI.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGGI;

public class BARequestGGI extends BARequest {

    public BARequestGGI(BAParamsGGI params) {
        super(params);
    }

    public static final String TAG = "BARequestGGI";

    @Override
    public void createCmd(Object params) {
        BAParamsGGI p = (BAParamsGGI) params;
        setCmdCode((short) 405);
        setParam(p.getGroupID());
    }
}
