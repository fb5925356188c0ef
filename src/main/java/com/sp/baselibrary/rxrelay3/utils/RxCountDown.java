/*
 * Per-second countdown: state(3) emits 3, 2, 1, 0 starting immediately on the io scheduler, then
 * disposes its own interval after emitting 0.
 */
package com.sp.baselibrary.rxrelay3.utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RxCountDown {
    /**
     * Shared by every subscription to the returned Observable; each state call resets it.
     */
    private int real = 1;

    private Disposable disposable;

    public Observable<Integer> state(int second) {
        this.real = second;
        // Zero or negative input is clamped to 1, giving emissions 1 then 0.
        if (second <= 0) {
            this.real = 1;
        }
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(RxJavaUtils.io())
                .doOnSubscribe(disposable -> this.disposable = disposable)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long integer) throws Exception {
                        // Post-decrement: emits the current value, then lowers it for the next
                        // tick.
                        return real--;
                    }
                })
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer it) throws Exception {
                        // Stops the infinite interval once the count reaches zero.
                        if (it <= 0) {
                            cancel();
                        }
                    }
                });
    }

    private void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
