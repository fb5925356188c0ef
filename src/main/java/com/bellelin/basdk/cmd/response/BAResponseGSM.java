/*
 * Reads a GSM group-management response: the group ID, an admin flag, and the |-separated Users
 * property split into a list of user IDs.
 */
package com.bellelin.basdk.cmd.response;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 群管理指令响应包
 */
public class BAResponseGSM  extends ABSResponse{
    private final static String Users = "Users";

    private ArrayList<String> userList ;

    private boolean isAdmin ;

    private String groupID ;

    public BAResponseGSM(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        if (!isCorrect()) {
            return ;
        }
        this.groupID = response.getParam(0);
        // isAdmin is true only for exactly "1"; "0", "true" or null give false.
        this.isAdmin = "1".equals(response.getParam(1));
        String data = response.getProp(Users);
        userList = new ArrayList<String>();
        // split takes a regex, so | is escaped. "a|b|" gives [a, b] because trailing empty parts
        // are dropped, while an empty string gives one empty entry.
        String[] list = data.split("\\|");
        userList.addAll(Arrays.asList(list));
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public ArrayList<String> getUserList() {
        return userList;
    }
}
