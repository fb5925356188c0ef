/*
 * Builds command 624 from a BAParamsFUP, carrying file name, fguid, MD5 and size properties plus
 * the ssid under "_ssid_". No params or content are set.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsFUP;

public class BARequestFUP extends BARequest {
    public BARequestFUP(BAParamsFUP params) {
        super(params);
    }

    public static final String TAG = "BARequestFUP";

    private static final String fname = "fname";
    private static final String fguid = "fguid";
    private static final String fmd5 = "fmd5";
    private static final String fsize = "fsize";
    private static final String ssid = "_ssid_";

    @Override
    public void createCmd(Object params) {
        BAParamsFUP p = (BAParamsFUP) params;
        setCmdCode((short) 624);
        setProp(BARequestFUP.fname, p.getFname());
        setProp(BARequestFUP.fguid, p.getFguid());
        setProp(BARequestFUP.fmd5, p.getFmd5());
        // The fsize value is passed through as returned, without the "" concatenation that
        // BARequestFDD applies to its numbers.
        setProp(BARequestFUP.fsize, p.getFsize());
        setProp(BARequestFUP.ssid, p.getSsid());
    }
}
