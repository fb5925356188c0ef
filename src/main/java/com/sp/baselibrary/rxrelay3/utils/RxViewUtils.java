/*
 * Turns a view's clicks into an RxJava stream and passes it through RxJavaUtils.throttleEvents, so
 * the consumer receives only the clicks that the throttle lets through; the shorter overload uses
 * the default window.
 */
package com.sp.baselibrary.rxrelay3.utils;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class RxViewUtils {
    private static final int DELAYED_TIME = 500;

    /**
     * View连续接收多次点击的事件，截取一次处理
     */
    public static void setOnClickListeners(final View view, Consumer<View> listeners) {
        setOnClickListeners(view, listeners, DELAYED_TIME);
    }

    /**
     * View连续接收多次点击的事件，截取一次处理
     */
    public static void setOnClickListeners(final View view, Consumer<View> listeners, int delayedTime) {
        // Installing the listener replaces any click listener already set on the view.
        RxJavaUtils.throttleEvents(
                Observable.<View>create(emitter -> view.setOnClickListener(v -> {
                    // Clicks arriving after the subscription is disposed are dropped rather than
                    // emitted.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(view);
                    }
                })), delayedTime)
                .subscribe(listeners);
    }
}
