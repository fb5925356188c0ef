/*
 * Builds command 628 with four properties from a BAParamsFOK: fguid, sfguid, ferror, and the ssid
 * under "_ssid_".
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsFOK;

public class BARequestFOK extends BARequest {
    public BARequestFOK(BAParamsFOK params) {
        super(params);
    }

    public static final String TAG = "BARequestFOK";

    private static final String fguid = "fguid";

    private static final String sfguid = "sfguid";
    private static final String ferror = "ferror";
    private static final String ssid = "_ssid_";

    @Override
    public void createCmd(Object params) {
        // A null params object throws NullPointerException at the first getter, so construction
        // fails before any property is set.
        BAParamsFOK p = (BAParamsFOK) params;
        setCmdCode((short) 628);
        setProp(fguid, p.getFguid());
        setProp(sfguid, p.getSfguid());
        setProp(ferror, p.getFerror());
        setProp(ssid, p.getSsid());
    }
}
