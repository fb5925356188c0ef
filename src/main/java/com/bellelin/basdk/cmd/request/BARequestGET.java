/*
 * Builds command 402 with group ID and then group name as params; only the code differs from
 * BARequestGDT.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGET;

public class BARequestGET extends BARequest {
    public BARequestGET(BAParamsGET params) {
        super(params);
    }

    public static final String TAG = "BARequestGET";

    @Override
    public void createCmd(Object params) {
        BAParamsGET p = (BAParamsGET) params;
        setCmdCode((short) 402);
        setParam(p.getGroupID());
        setParam(p.getGroupName());
    }
}
