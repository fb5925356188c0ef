/*
 * Static helpers for choosing RxJava schedulers and for throttling event streams, with results
 * always delivered on the Android main thread.
 */
package com.sp.baselibrary.rxrelay3.utils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * RxJava调度
 */
public class RxJavaUtils {
    /**
     * 子线程
     */
    public static Scheduler io() {
        return Schedulers.io();
    }

    /**
     * 主线程
     */
    public static Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * 对Observable数据预处理调度
     */
    public static <T> Observable<T> simpleScheduler(Observable<T> observable) {
        // Work runs on the io pool and results arrive on the main thread, the usual pairing for
        // network calls.
        return observable.subscribeOn(io())
                .observeOn(ui());
    }

    /**
     * Observable处理事件间隔
     *
     * @param delayedTime 间隔时间
     */
    public static <T> Observable<T> throttleEvents(Observable<T> observable, int delayedTime) {
        // throttleFirst keeps the first item per window: with 500 ms, taps at 0, 100 and 600 ms
        // pass the 0 and 600 ms taps.
        return observable.throttleFirst(delayedTime, TimeUnit.MILLISECONDS).observeOn(ui());
    }

    /**
     * Observable处理事件间隔，默认间隔时间为500
     */
    public static <T> Observable<T> throttleEvents(Observable<T> observable) {
        return observable.throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(ui());
    }

    /**
     * throttleLast keeps only the latest item at the end of each 500 ms window, dropping earlier
     * ones in it.
     */
    public static <T> Observable<T> throttleLastEvents(Observable<T> observable) {
        return observable.throttleLast(500, TimeUnit.MILLISECONDS).observeOn(ui());
    }

    public static <T> Observable<T> throttleLastEvents(Observable<T> observable, long millis) {
        return observable.throttleLast(millis, TimeUnit.MILLISECONDS).observeOn(ui());
    }
}
