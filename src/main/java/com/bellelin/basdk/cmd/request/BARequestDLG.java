package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsDLG;

public class BARequestDLG extends BARequest {

    public BARequestDLG(BAParamsDLG params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsDLG p = (BAParamsDLG) params;
        setCmdCode((short) 505);
        // Sends only the group ID, as one param, under code 505.
        setParam(p.getGroupID());
    }
}
