/*
 * Process-wide event bus: post pushes any object into one shared PublishSubject, and receive
 * filters by class, so events posted before subscription are lost.
 */
package com.sp.baselibrary.rxrelay3.utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBusUtils {
    private final static PublishSubject<Object> relay = PublishSubject.create();

    public static void post(Object event) {
        relay.onNext(event);
    }

    public static <T> Observable<T> receive(Class<T> eventType) {
        return relay.ofType(eventType)
                .toFlowable(BackpressureStrategy.BUFFER)
                .toObservable();

    }
}
