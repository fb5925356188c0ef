/*
 * Turns connectivity-change broadcasts into NetworkEntity events on RxBusUtils: true when the
 * broadcast reports a connected network, false when it reports no connectivity. Other actions are
 * ignored, and a broadcast with connectivity but no connected NetworkInfo posts nothing.
 */
package com.sp.baselibrary.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.NetworkEntity;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // 无网络：true；有网络：false
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            LogUtils.e("safsfasfas===Receiver noConnectivity===>>>" + noConnectivity);
            if (!noConnectivity) {
                //取得相关网络连接状态的信息
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (info != null && info.isConnected()) {
                    //处理网络连接状态
                    LogUtils.e("safsfasfas Receiver===处理网络连接状态===>>>");
                    // Both branches post the same message string; only the boolean tells
                    // subscribers whether the network is up.
                    NetworkEntity entity = new NetworkEntity(true, context.getResources().getString(R.string.network_err_str));
                    RxBusUtils.post(entity);
                }
            } else {
                LogUtils.e("safsfasfas Receiver===无网络连接===>>>");
                NetworkEntity entity = new NetworkEntity(false, context.getResources().getString(R.string.network_err_str));
                RxBusUtils.post(entity);
            }
        }
    }
}
