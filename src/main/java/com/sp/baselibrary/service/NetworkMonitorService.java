/*
 * Background service that broadcasts network connectivity changes on RxBusUtils as NetworkEntity
 * events. On Android 7.0 and later it registers a default-network callback, and on older versions
 * a NetworkChangeReceiver for the connectivity broadcast. Each start command also posts the
 * current connectivity state, because the bus does not replay past events to late subscribers.
 * onDestroy unregisters whichever listener the same version check registered in onCreate.
 */
package com.sp.baselibrary.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.IBinder;

import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.broadcastreceiver.NetworkChangeReceiver;
import com.sp.baselibrary.entity.NetworkEntity;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.AppNetworkMgr;

/**
 * 网络变化监听
 */
public class NetworkMonitorService extends Service {
    /**
     * Set only on API 24 and above; used in onDestroy to unregister callback.
     */
    ConnectivityManager systemService;
    ConnectivityManager.NetworkCallback callback;

    /**
     * Used only below API 24.
     */
    BroadcastReceiver receiver;

    /**
     * Started service only; binding is not supported.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        /* 兼容小于24（Android 7.0）的低版本手机网络判断 */
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Posts true when a default network becomes available; the string argument is
                    // the same error text in both callbacks.
                    RxBusUtils.post(
                            new NetworkEntity(
                                    true,
                                    getResources().getString(
                                            R.string.network_err_str
                                    )
                            )
                    );
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    // Posts false when the default network is lost.
                    RxBusUtils.post(
                            new NetworkEntity(
                                    false,
                                    getResources().getString(
                                            R.string.network_err_str
                                    )
                            )
                    );
                }
            };
            systemService = getSystemService(ConnectivityManager.class);
            systemService.registerDefaultNetworkCallback(callback);
        }else {
            receiver = new NetworkChangeReceiver();
            registerReceiver(receiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean networks = AppNetworkMgr.isNetworkConnected(
                RuntimeParams.getAppContext());
        // Gives new subscribers a current state on each startService, since onAvailable only fires
        // on later changes.
        RxBusUtils.post(new NetworkEntity(networks,getResources().getString(R.string.network_err_str)));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must mirror the version branch in onCreate, so each listener is unregistered exactly
        // where it was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if(callback != null){
                systemService.unregisterNetworkCallback(callback);
            }
        }else{
            if (receiver != null){
                unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
