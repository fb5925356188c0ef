package com.sp.baselibrary;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.baselibrary.entity.TokenFailure;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;

/**
 * Listens on RxBus for TokenFailure events (the server answered 10001: the session has ended),
 * clears the stored session as RuntimeParams.logout does and opens the login screen.
 */
public class ReceiveTokenFailure {

    static ReceiveTokenFailure instance;//单例

    private ReceiveTokenFailure() {
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static ReceiveTokenFailure getInstance() {
        if (instance == null) {
            instance = new ReceiveTokenFailure();
        }
        return instance;
    }

    /**
     * 接收登录失效事件，注销并回到登录页
     */
    public void receiveTokenFailure() {
        // Requests that fail together post one event each; only the first within a second is handled.
        RxJavaUtils.throttleEvents(RxBusUtils.receive(TokenFailure.class), 1000)
                .subscribe(new ApiObserver<TokenFailure>() {
                    @Override
                    public void onNext(TokenFailure tokenFailure) {
                        ToastUtils.showLong(tokenFailure.getInfo());
                        RuntimeParams.logout();
                        ARouter.getInstance().build("/spmobile_oa/login")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation();
                    }
                });
    }
}
