/*
 * Builds command 609 from a BAParamsAV_Meeting. It sets five positional params in order (command
 * name, guid, ssids, user IDs, names), then the DeviceType, Subject, ExtData and Content-Type
 * properties, and finally the body as content.
 */
package com.bellelin.basdk.cmd.request;

import android.text.TextUtils;

import com.bellelin.basdk.cmd.request.param.BAParamsAV_Meeting;

public class BARequestAV_MEETING extends BARequest {

    private final static String DeviceType = "DeviceType";

    private final static String Subject = "Subject";

    private final static String ContentType = "Content-Type";

    private final static String ExtData = "ExtData";

    public BARequestAV_MEETING(BAParamsAV_Meeting params) {
        super(params);
    }

    public static final String TAG = "BARequestSCL";

    @Override
    public void createCmd(Object params) {
        BAParamsAV_Meeting p = (BAParamsAV_Meeting) params;
        setCmdCode((short) 609);
        setParam(p.getCmdName());
        setParam(p.getGuid());
        setParam(p.getSsids());
        setParam(p.getUserIDs());
        setParam(p.getNames());
        setProp(DeviceType, p.getDeviceTypes());
        setProp(Subject, p.getSubject());
        setProp(ExtData, p.getExtData());
        String contentType = p.getContentType();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to
        // "Text/Text"; any non-empty value is copied as given.
        if (TextUtils.isEmpty(contentType)) {
            setProp(ContentType, "Text/Text");
        } else {
            setProp(ContentType, contentType);
        }
        setContent(p.getBody());
    }
}
