/*
 * Fetches the app number record from the server, stores it in the in-app runtime parameters and
 * posts it on the default EventBus for any subscriber of that type. onHandleIntent starts the
 * request, keeps its Disposable in dsb when it is subscribed, and the observer disposes of that
 * handle once the stream completes.
 */
package com.sp.appplatform.service;

import android.app.IntentService;
import android.content.Intent;

import com.sp.appplatform.RuntimeParamsInApp;
import com.sp.appplatform.entity.AppNumberEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class GetAppNumberService extends IntentService {
    /**
     * Subscription handle captured in doOnSubscribe so onComplete can dispose of it; it stays null
     * until the request is subscribed.
     */
    Disposable dsb;

    /**
     * The platform creates the service through this no-argument constructor; the name labels the
     * IntentService worker thread.
     */
    public GetAppNumberService() {
        super("GetAppNumberService");
    }

    public GetAppNumberService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BaseHttpRequsetUtisInAppV3.getAppNumbers()
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    dsb = disposable;
                }
            })
            .subscribe(new ApiObserver<ResEnv<AppNumberEntity>>() {
                @Override
                public void onNext(ResEnv<AppNumberEntity> resEnv) {
                    AppNumberEntity entity = resEnv.getContent();
                    // An empty envelope leaves the stored record unchanged and posts nothing.
                    if (entity != null) {
                        RuntimeParamsInApp.setAppNumberEntity(entity);
                        EventBus.getDefault().post(entity);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if(dsb != null) {
                        dsb.dispose();
                    }
                }

                @Override
                protected boolean handleError(AppException error) {
                    return false;
                }
            });
    }
}
