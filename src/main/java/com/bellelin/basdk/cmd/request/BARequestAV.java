/*
 * Builds command 129 with user, ssid and platform properties and the params' body as content, all
 * read from a BAParamsAV.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsAV;

public class BARequestAV extends BARequest {

    public BARequestAV(BAParamsAV params) {
        super(params);
    }

    @Override
    public void createCmd(Object params) {
        BAParamsAV p = (BAParamsAV) params;
        setCmdCode((short) 129);
        setProp("user", p.getUserId());
        setProp("ssid", p.getSsid());
        setProp("platform", p.getPlatform());
        setContent(p.getBody());
    }
}
