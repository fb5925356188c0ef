/*
 * Reports, with the request itself, whether writing a BARequest out succeeded.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.request.BARequest;

public interface BIEventListener {
    //请求已写出
    void onCmdSendOK(BARequest request);

    //请求写出失败
    void onCmdSendFailed(BARequest request);
}
