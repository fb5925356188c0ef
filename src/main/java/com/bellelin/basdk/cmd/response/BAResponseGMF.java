/*
 * Reads a GMF response's first parameter as a group ID and its second as the group's new name;
 * both stay null if the response is not correct.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 群GMF指令集
 */
public class BAResponseGMF extends ABSResponse {

    public static final String TAG = BAResponseGMF.class.getSimpleName();

    public BAResponseGMF(BAResponse response) {
        super(response);
    }

    private String 	groupID ;
    private String 	newName ;

    @Override
    protected void transResponse(BAResponse response) {
        if (!isCorrect()) {
            return;
        }
        groupID = response.getParam(0);
        newName = response.getParam(1);
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNewName() {
        return newName;
    }
}
