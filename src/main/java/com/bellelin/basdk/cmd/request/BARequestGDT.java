/*
 * Builds command 404 whose params are the group ID followed by the group name, the same layout
 * that BARequestGET sends under code 402.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGDT;

public class BARequestGDT extends BARequest {
    public BARequestGDT(BAParamsGDT params) {
        super(params);
    }

    public static final String TAG = "BARequestGDT";

    @Override
    public void createCmd(Object params) {
        BAParamsGDT p = (BAParamsGDT) params;
        setCmdCode((short) 404);
        setParam(p.getGroupID());
        setParam(p.getGroupName());
    }
}
