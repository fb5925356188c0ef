/*
 * Fetches the to-do count from the server, stores it in the shared runtime parameters and posts it
 * on the default EventBus. The flow matches the app number service: the Disposable is kept in dsb
 * when the request is subscribed and is disposed of in onComplete, while a failure is only logged
 * before control returns to ApiObserver.
 */
package com.sp.appplatform.service;

import android.app.IntentService;
import android.content.Intent;

import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class GetToDoCountService extends IntentService {
    /**
     * Set by doOnSubscribe and read only by onComplete, so it links the two callbacks of one
     * request.
     */
    Disposable dsb;

    public GetToDoCountService() {
        super("GetToDoCountService");
    }

    public GetToDoCountService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BaseHttpRequsetUtisInAppV3.getToDoCount()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dsb = disposable;
                    }
                })
                .subscribe(new ApiObserver<ResEnv<ToDoEntity>>() {
                    @Override
                    public void onNext(ResEnv<ToDoEntity> resEnv) {
                        ToDoEntity entity = resEnv.getContent();
                        // With no content, the early return keeps the previous to-do entity and
                        // sends no event.
                        if (entity == null) {
                            return;
                        }
                        RuntimeParams.setToDoEntity(entity);
                        EventBus.getDefault().post(entity);
                    }

                    @Override
                    public void onComplete() {
                        // The base completion logic runs first, and only then is the captured
                        // subscription disposed of.
                        super.onComplete();
                        if(dsb != null) {
                            dsb.dispose();
                        }
                    }

                    @Override
                    protected boolean handleError(AppException error) {
                        // Logs the error message with a prefix that says the to-do count could not
                        // be fetched.
                        LogUtils.e("获取待办事件数量失败：" + error.getMsg());
                        return false;
                    }
                });
    }
}
