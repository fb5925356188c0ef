/*
 * Builds command 401 from a BAParamsGCT: type and name become params, and description, vistace,
 * tag, user count and picture become properties. The finished command is then passed with the user
 * list to BACmdUtil.changeUsersToCmd.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGCT;
import com.bellelin.basdk.utilites.BACmdUtil;

public class BARequestGCT extends BARequest {

    public BARequestGCT(BAParamsGCT params) {
        super(params);
    }

    public static final String TAG = "BARequestGCT";

    private static final String Desc = "Desc";

    private static final String vistace = "vistace";
    private static final String tag = "tag";
    private static final String userCount = "userCount";
    private static final String pic = "pic";

    @Override
    public void createCmd(Object params) {
        BAParamsGCT p = (BAParamsGCT) params;
        setCmdCode((short) 401);
        setParam(p.getType());
        setParam(p.getName());
        setProp(Desc, p.getDesc());
        setProp(vistace, p.getVistace());
        setProp(tag, p.getTag());
        setProp(userCount, p.getUserCount());
        setProp(pic, p.getPic());
        // Called last, once code, params and properties are set; it is given this command itself
        // and returns nothing here.
        BACmdUtil.changeUsersToCmd(this, p.getUsers());
    }
}
