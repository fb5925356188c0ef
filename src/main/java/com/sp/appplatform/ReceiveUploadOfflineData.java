/*
 * Re-sends cached DakaEntity records whenever an UploadOfflineData event arrives on the bus.
 * Events are throttled, the cached JSON list is parsed, and one request per record is merged into
 * a single stream; each reply with result 1 removes that record's id from the cache. Shared state
 * is the cached JSON string in PageCachingUtils and the one Disposable kept for cancel(). On an
 * error the subscription is cancelled and rebuilt.
 */
package com.sp.appplatform;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ResponseWrapper;
import com.sp.baselibrary.entity.UploadOfflineData;
import com.sp.baselibrary.entity.UploadOfflineDataError;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ReceiveUploadOfflineData {
    /**
     * Throttle window in seconds; it is multiplied by 1000 below, so 30000 ms is passed to
     * throttleEvents.
     */
    private final static int RECEIVING_UPLOAD_OFFLINE_TIME = 30;
    /**
     * Set on subscribe so cancel() can dispose the current chain; each call to
     * receiveUploadOfflineData overwrites it.
     */
    Disposable disposable;
    static ReceiveUploadOfflineData instance;

    public static ReceiveUploadOfflineData getInstance() {
        if (null == instance) {
            instance = new ReceiveUploadOfflineData();
        }
        return instance;
    }

    /**
     * A second call without cancel() first keeps the earlier subscription running beside the new
     * one, because only the newest Disposable is stored.
     */
    public void receiveUploadOfflineData(Context context) {
        //接收上传完成离线缓存
        RxJavaUtils.throttleEvents(
                RxBusUtils.receive(UploadOfflineData.class),
                RECEIVING_UPLOAD_OFFLINE_TIME * 1000)
                .doOnSubscribe(disposable -> {
                    ReceiveUploadOfflineData.this.disposable = disposable;
                })
                .map(data -> {
                    // Reads the cache when the event arrives rather than at subscription, so
                    // records added after start-up are included; an empty string or a null parse
                    // result gives an empty list.
                    String strDakaEntityList = PageCachingUtils.getInstance().getDakaEntityList();
                    List<DakaEntity> lstDakaEntityTemp = new ArrayList<>();
                    if (!StringUtils.isEmpty(strDakaEntityList)) {
                        //缓存中存在的
                        List<DakaEntity> lstTemp = GsonUtil.fromJsonObject(strDakaEntityList,
                                new TypeReference<List<DakaEntity>>() {
                                });
                        if (null != lstTemp) {
                            lstDakaEntityTemp.addAll(lstTemp);
                        }
                    }
                    return lstDakaEntityTemp;
                })
                .flatMap(new Function<List<DakaEntity>, ObservableSource<ResponseWrapper>>() {
                    @Override
                    public ObservableSource<ResponseWrapper> apply(List<DakaEntity> lstDakaEntityTemp) throws Exception {
                        List<Observable<ResponseWrapper>> lstObservable = new ArrayList<>();
                        for (DakaEntity dakaEntity : lstDakaEntityTemp) {
                            Observable<ResponseWrapper> observable = BaseHttpRequsetUtisInAppV3.
                                    offlineDakaList(context, dakaEntity, "")
                                    .map(new Function<ResEnv, ResponseWrapper>() {
                                        @Override
                                        public ResponseWrapper apply(ResEnv resEnv) throws Exception {
                                            // Tags each reply with the record id as a string so
                                            // onNext knows which cache entry it belongs to.
                                            return new ResponseWrapper(dakaEntity.getId() + "", resEnv);
                                        }
                                    });
                            lstObservable.add(observable);
                        }
                        // merge emits replies as each request finishes, in no fixed order; an
                        // empty record list yields a stream with no items.
                        return Observable.merge(lstObservable);
                    }
                })
                .subscribe(new ApiObserver<ResponseWrapper>() {
                               @Override
                               public void onNext(ResponseWrapper responseWrapper) {
                                   String id = responseWrapper.getSource();
                                   ResEnv resEnv = null;
                                   try {
                                       // The cast is guarded because getData() is not typed as
                                       // ResEnv; a failed cast leaves resEnv null and the record
                                       // stays cached.
                                       resEnv = (ResEnv) responseWrapper.getData();
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                                   // Only a result of 1 counts as uploaded; any other result keeps
                                   // the record for the next event.
                                   if (null != resEnv && resEnv.getResult() == 1) {
                                       deleteDakaEntity(id);
                                   }
                               }

                               @Override
                               protected boolean handleError(AppException e) {
                                   // Disposes the whole chain, then resubscribes so later bus
                                   // events are still handled; records still cached are retried on
                                   // the next event.
                                   ReceiveUploadOfflineData.this.cancel();
                                   ReceiveUploadOfflineData.this.receiveUploadOfflineData(context);
                                   return false;
                               }

                               @Override
                               protected void onFinish() {
                                   // Posts an UploadOfflineDataError stamped with the current time
                                   // before the base onFinish runs.
                                   RxBusUtils.post(new UploadOfflineDataError(System.currentTimeMillis()));
                                   super.onFinish();
                               }

                               // Re-reads the cache instead of using the list that was sent, so
                               // records cached in the meantime survive. Only entries whose
                               // non-empty id equals the given non-empty id are dropped: with
                               // cached ids "1", "2" and "" and id "2", the entries "1" and "" are
                               // written back.
                               private void deleteDakaEntity(String id) {
                                   String strDakaEntityList = PageCachingUtils.
                                           getInstance().getDakaEntityList();
                                   if (!StringUtils.isEmpty(strDakaEntityList)) {
                                       List<DakaEntity> lstDakaEntity = GsonUtil.
                                               fromJsonObject(strDakaEntityList, new TypeReference<List<DakaEntity>>() {
                                               });
                                       if (null != lstDakaEntity) {
                                           List<DakaEntity> lstDakaEntityTemp = new ArrayList<>();
                                           for (DakaEntity dakaEntity : lstDakaEntity) {
                                               String entityId = dakaEntity.getId();
                                               if (StringUtils.isEmpty(entityId) || StringUtils.isEmpty(id) || !entityId.equals(id)) {
                                                   lstDakaEntityTemp.add(dakaEntity);
                                               }
                                           }
                                           PageCachingUtils.getInstance().setDakaEntityList(GsonUtil.
                                                   toJsonString(lstDakaEntityTemp));
                                       }
                                   }
                               }
                           }
                );
    }

    public void cancel() {
        if (null != disposable) {
            disposable.dispose();
        }
    }
}
