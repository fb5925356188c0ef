/*
 * Turns a group-creation notification into a BAGroup. Positional parameters 1 to 6 and 8 to 9 fill
 * the ID, name, creation date, owner, SSID, owner name and the two counts, while the type,
 * description, picture, note, flag and mute state come from named properties.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAGroup;

/**
 * 创建群组通知
 */
public class BAResponseNTE_GROUP_EGC extends BAResponseBaseNte {
    public static final String Type = "Type";
    public static final String Desc = "Desc";
    public static final String Pic = "Pic";
    public static final String Note = "Note";
    public static final String Flag = "Flag";
    public static final String MUTETYPE ="mutetype";
    protected BAGroup group;

    public BAResponseNTE_GROUP_EGC(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        super.transResponse(response);
        group = new BAGroup();
        // Parameters 0 and 7 are not read.
        group.setID(response.getParam(1));
        group.setName(response.getParam(2));
        group.setCreateDate(response.getParam(3));
        group.setOwnerID(response.getParam(4));
        group.setSsid(response.getParam(5));
        group.setOwnerName(response.getParam(6));
        group.setUserCount(response.getParamToInt(8));
        group.setMemberCount(response.getParamToInt(9));

        group.setType(response.getPropToInt(Type));
        group.setDesc(response.getProp(Desc));
        group.setPic(response.getProp(Pic));
        group.setNote(response.getProp(Note));
        group.setFlag(response.getPropToInt(Flag));
        // Mute status is set only when the property is non-empty: an empty value leaves the
        // group's default, and a non-numeric one makes parseInt throw.
        if(!response.getProp(MUTETYPE).isEmpty()){
            group.setGroupMuteStatus(Integer.parseInt(response.getProp(MUTETYPE)));
        }
    }

    public BAGroup getGroup() {
        return group;
    }
}
