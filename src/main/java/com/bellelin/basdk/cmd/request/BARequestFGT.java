/*
 * Builds command 626 from a BAParamsFGT with only two properties, fguid and the ssid under
 * "_ssid_", and no params or content.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsFGT;

public class BARequestFGT extends BARequest {
    public BARequestFGT(BAParamsFGT params) {
        super(params);
    }

    public static final String TAG = "BARequestFGT";

    private static final String fguid = "fguid";
    /**
     * Every file command in this package uses this same underscored ssid key.
     */
    private static final String ssid = "_ssid_";

    @Override
    public void createCmd(Object params) {
        BAParamsFGT p = (BAParamsFGT) params;
        setCmdCode((short) 626);
        setProp(fguid, p.getFguid());
        setProp(ssid, p.getSsid());
    }
}
