/*
 * Builds command 629 carrying only properties: fguid, ferror, and the ssid under the key "_ssid_".
 * No positional params or content are set.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsFCC;

public class BARequestFCC extends BARequest {
    public BARequestFCC(BAParamsFCC params) {
        super(params);
    }

    public static final String TAG = "BARequestFCC";

    private static final String fguid = "fguid";
    private static final String ferror = "ferror";
    private static final String ssid = "_ssid_";

    @Override
    public void createCmd(Object params) {
        BAParamsFCC p = (BAParamsFCC) params;
        setCmdCode((short) 629);
        setProp(fguid, p.getFguid());
        setProp(ferror, p.getFerror());
        setProp(ssid, p.getSsid());
    }
}
