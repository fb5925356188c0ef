/*
 * Builds command 200 with the flag as its one param and the SyncID property. The group ID list is
 * carried as content, not as params or properties.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGAO;

public class BARequestGAO extends BARequest {

    public BARequestGAO(BAParamsGAO params) {
        super(params);
    }

    public static final String TAG = "BARequestGAO";

    private static final String SyncID = "SyncID";

    @Override
    public void createCmd(Object params) {
        BAParamsGAO p = (BAParamsGAO) params;
        setCmdCode((short) 200);
        setParam(p.getnFlag());
        setProp(SyncID, p.getSyncID());
        setContent(p.getGroupIDs());
    }
}
