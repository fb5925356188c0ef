/*
 * Reads a GSMN response's first three parameters as the group ID, the user ID and that user's
 * nickname in the group; all stay null when the response is not correct.
 */
package com.bellelin.basdk.cmd.response;

/**
 *服务器返回指令 获取群组中的群昵称信息
 */
public class BAResponseGSMN extends ABSResponse {

    private String groupID;

    private String nickName;

    private String UserID;
    public BAResponseGSMN(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        if (!isCorrect()) {
            return ;
        }
        this.groupID = response.getParam(0);
        this.UserID = response.getParam(1);
        this.nickName = response.getParam(2);
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserID() {
        return UserID;
    }
}
