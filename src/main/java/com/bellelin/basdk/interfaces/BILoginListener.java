/*
 * Callback contract for session events, adding to BIConnectListener the logout, forced-offline and
 * login results, PC online status changes and replies to custom commands.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseLGN;
import com.bellelin.basdk.cmd.response.BAResponseOLS;

public interface BILoginListener extends BIConnectListener {
    //主动注销
    void onLoginOut(boolean needLogin);

    //被动注销
    void onActiveLoginOut();

    //强制下线
    void onForceOut(boolean needLogin);

    //管理员把用户踢下线
    void onForceOutByManager();

    //自动登录OK
    void onAutoLoginOK();

    //登录OK
    void onLoginOK(BAResponseLGN lgn);

    //登录不成功
    void onLoginFailed(int code, String reason);

    void onPcOnlineChange(BAResponseOLS ols);

    void onSendCustomCMDOK(BAResponse response);
}
