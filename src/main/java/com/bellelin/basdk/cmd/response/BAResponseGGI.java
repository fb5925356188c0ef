/*
 * On success fills a BAGroup from seven positional params: ID, name, type, user count, index,
 * creation date and member count. Named props supply description, picture, note, tag, flag, owner
 * ID, owner SSID, owner name and visitor access. The mutetype prop is applied only when non-empty;
 * otherwise the group keeps whatever mute status a new BAGroup starts with. A failed reply leaves
 * getGroup returning null.
 */
package com.bellelin.basdk.cmd.response;

import android.text.TextUtils;

import com.bellelin.basdk.data.BAGroup;

/**
 * 群组 - 查询群对话基本信息，Response
 *
 */
public class BAResponseGGI extends ABSResponse {

    private BAGroup group;

    public final static String TAG = "BAResponseGGI";
    public final static String MUTETYPE = "mutetype";

    private static final String desc = "Desc";
    private static final String pic = "pic";
    private static final String note = "note";
    private static final String Tag = "Tag";
    private static final String OwID = "OwID";
    private static final String OwName = "OwName";
    private static final String OwSSID = "OwSSID";
    private static final String Flag = "Flag";
    private static final String ViAce = "ViAce";


    public BAResponseGGI(BAResponse resp) {
        super(resp);
    }

    @Override
    protected void transResponse(BAResponse resp) {
        if (!isCorrect()) return;

        group = new BAGroup();
        group.setID(resp.getParam(0));
        group.setName(resp.getParam(1));
        // Params 2 to 4 go through Integer.valueOf, so each must be a decimal integer or the
        // constructor throws NumberFormatException; param 6 uses getParamToInt instead.
        group.setType(Integer.valueOf(resp.getParam(2)));
        group.setUserCount(Integer.valueOf(resp.getParam(3)));
        group.setIndex(Integer.valueOf(resp.getParam(4)));
        group.setCreateDate(resp.getParam(5));
        group.setMemberCount(resp.getParamToInt(6));

        group.setDesc(resp.getProp(desc));
        group.setPic(resp.getProp(pic));
        group.setNote(resp.getProp(note));
        group.setTag(resp.getProp(Tag));
        group.setFlag(resp.getPropToInt(Flag));
        group.setOwnerID(resp.getProp(OwID));
        group.setSsid(resp.getProp(OwSSID));
        group.setOwnerName(resp.getProp(OwName));
        group.setVisitorAce(resp.getPropToInt(ViAce));

        if (!TextUtils.isEmpty(resp.getProp(MUTETYPE))){
           group.setGroupMuteStatus(Integer.valueOf(resp.getProp(MUTETYPE)));
        }
    }

    public BAGroup getGroup() {
        return group;
    }
}
