/*
 * Reports how a connect attempt ended, and any later loss of the connection.
 */
package com.bellelin.basdk.interfaces;

public interface BIConnectListener {
    //连接结果
    void onConnect(boolean result);

    //连接断开
    void onLostConnection();
}
