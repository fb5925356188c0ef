/*
 * Reads a GSMNI nickname-change notice from parameters 1 through 7: the group ID and name, the
 * user and the new nickname, then the operation date, the operator ID and the operator's nickname.
 * All values are kept as strings.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseGSMNI extends ABSResponse {

    private String  groupId;
    private String  groupName;
    private String  userId;
    private String  nickName;
    private String  operDate;
    private String  operId;
    private String  operNickName;

    public BAResponseGSMNI(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        if (!isCorrect()) {
            return;
        }
        // Parameter 0 is not read; the fields start at index 1. operDate stays raw text, so any
        // date parsing is left to the caller.
        groupId     = response.getParam(1);
        groupName   = response.getParam(2);
        userId      = response.getParam(3);
        nickName    = response.getParam(4);
        operDate    = response.getParam(5);
        operId      = response.getParam(6);
        operNickName= response.getParam(7);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOperDate() {
        return operDate;
    }

    public String getOperId() {
        return operId;
    }

    public String getOperNickName() {
        return operNickName;
    }
}
