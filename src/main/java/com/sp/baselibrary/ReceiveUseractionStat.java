/*
 * Collects user-action records sent on the Rx bus into a local database and uploads them in
 * batches. Each throttled UseractionStat event passes a switch check and is inserted through
 * UseractionStatOperation, then all stored records of the logged-in user are loaded. The whole
 * list moves on once any record's earliest action time is at least an hour old; otherwise an empty
 * list does. onNext uploads the list as JSON and, on success, deletes the uploaded rows. Any
 * exception in the chain reaches handleError, which cancels and subscribes again so listening
 * continues.
 */
package com.sp.baselibrary;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.db.OaDbManage;
import com.sp.baselibrary.db.operation.UseractionStatOperation;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiveUseractionStat {

    final String TAG = "ReceiveUseractionStat：";

    static ReceiveUseractionStat instance;//单例

    /**
     * Compared in milliseconds below after multiplying by 1000: 3,600,000 ms.
     */
    private static final int UPLOAD_INTERVAL_TIME = 60 * 60;//批量上传时间间隔（秒），这里为60分钟
    private static final int RECEIVING_PROCESSING_TIME = 1;

    /**
     * Created lazily in the second map step and reused by later events and by the upload success
     * callback.
     */
    UseractionStatOperation useractionStatOperation;//本地数据库操作

    private ReceiveUseractionStat() {
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static ReceiveUseractionStat getInstance() {
        if (instance == null) {
            instance = new ReceiveUseractionStat();
        }
        return instance;
    }

    Disposable disposable;

    /**
     * 接受用户行为采集
     */
    public void receiveUseractionStat() {

        /**
         * 业务1：将数据添加到数据库
         */
        RxJavaUtils.throttleLastEvents(RxBusUtils.receive(UseractionStat.class), 1000)
                .doOnSubscribe(disposable -> ReceiveUseractionStat.this.disposable = disposable)
                .map(new Function<UseractionStat, UseractionStat>() {
                    @Override
                    public UseractionStat apply(UseractionStat useractionStat) throws Exception {
                        String useStatInfo = AppParamsOperator.getInstance().getUseStatInfo();
                        // Only the stored value "1" enables collection; any other or empty value
                        // throws, which drops this event and goes through handleError to a fresh
                        // subscription.
                        if (TextUtils.isEmpty(useStatInfo) || !useStatInfo.equals("1")) {
                            throw new AppException(  "开关没有开启，不允许上传埋点数据", new Throwable("开关没有开启，不允许上传埋点数据"));
                        }
                        return useractionStat;
                    }
                }).map(new Function<UseractionStat, UseractionStat>() {
                    @Override
                    public UseractionStat apply(UseractionStat useractionStat) throws Exception {
                        if (useractionStatOperation == null) {
                            // Created on the first event that passes the switch.
                            useractionStatOperation = new UseractionStatOperation(OaDbManage.getInstance().getDbUtils());
                        }
                        return useractionStat;
                    }
                }).map(new Function<UseractionStat, UseractionStat>() {
                    @Override
                    public UseractionStat apply(UseractionStat useractionStat) throws Exception {
                        // Every event is stored first, so records build up until a batch is old
                        // enough to upload.
                        useractionStatOperation.addDbDate(useractionStat);
                        return useractionStat;
                    }
                }).map(new Function<UseractionStat, List<UseractionStat>>() {
                    @Override
                    public List<UseractionStat> apply(UseractionStat useractionStat) throws Exception {
                        // Loads every stored record of the current user id, including the one just
                        // inserted.
                        return useractionStatOperation.findUserIdAll(RuntimeParams.getLoginInfoEntity().getUserid());
                    }
                }).map(new Function<List<UseractionStat>, List<UseractionStat>>() {
                    @Override
                    public List<UseractionStat> apply(List<UseractionStat> useractionStats) throws Exception {
                        if (useractionStats != null && useractionStats.size() > 0) {
                            /**
                             * 业务2：判读在一定时间内将数据上传到服务器，确保数据在一定时间内批量上传到服务器
                             * 这里暂时定位60分钟，客户端间隔一定时候将数据上传
                             */
                            for (UseractionStat useractionStat : useractionStats) {
                                String actTime = useractionStat.getActEarliestTime();//获取最早行为时间
                                Date currentTime = new Date(System.currentTimeMillis());
                                // actTime must match yyyy-MM-dd HH:mm:ss; a parse error goes to
                                // handleError.
                                long dateTime = currentTime.getTime() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                        .parse(actTime).getTime();
                                // Example: earliest action 09:00:00 and event at 10:05:00 gives
                                // 3,900,000 ms ≥ 3,600,000, so every record of the user is
                                // returned, not only the old ones.
                                if (dateTime >= UPLOAD_INTERVAL_TIME * 1000) {
                                    return useractionStats;
                                }
                            }
                            // No record is an hour old yet, so an empty list is returned, which
                            // onNext ignores.
                            return new ArrayList<>();
                        } else {
                            return new ArrayList<>();
                        }

                    }
                }).subscribe(new ApiObserver<List<UseractionStat>>() {

            /**
             * 业务3：将达到60分钟数据上传到服务器后，将本地数据进度删除
             */
            @Override
            public void onNext(List<UseractionStat> actArray) {
                if(actArray!=null&&actArray.size()>0){
                    uploadUseractionStat(actArray);
                }
            }

            @Override
            protected boolean handleError(AppException e) {
                //失败时取消并重新订阅
                ReceiveUseractionStat.this.cancel();
                // Subscribing again after cancel keeps the bus listener alive, including after the
                // switch-off exception.
                ReceiveUseractionStat.this.receiveUseractionStat();
                return false;
            }

            /**
             * 上传接口
             * @param actArray 用户集合数据
             */
            private void uploadUseractionStat(List<UseractionStat> actArray) {


                /**
                 * 4、上传数据到服务器
                 */
                BaseHttpRequestUtil.uploadUseractionStat(JSON.toJSONString(actArray), result -> {
                    //上传到服务器将本地数据删除
                    if (useractionStatOperation != null) {
                        // Only the uploaded rows are deleted, so rows added after the query wait
                        // for the next batch. On upload error nothing is deleted, and the same
                        // rows go out again with the next qualifying event.
                        try {
                            //删除已经上传的数据
                            useractionStatOperation.deleteList(actArray);
                            //再次查询确认是否有
                            useractionStatOperation.findAll();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, error -> {

                });


            }

        });

    }


    /**
     * 取消监听
     */
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
