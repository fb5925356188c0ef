/*
 * Takes a revoke notice as an NTE_FUN command and the reply to a revoke as a FUN command.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.response.BAResponseFUN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_FUN;

public interface BIRevokeMsg {
    //收到撤回通知
    void onRevokeMsg(BAResponseNTE_FUN fun);

    //撤回结果
    void onRevokeMsgOk(BAResponseFUN fun);
}
