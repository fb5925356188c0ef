/*
 * Defines an Observable that also accepts values as a Consumer, so one object both receives items
 * and emits them to subscribers.
 */
package com.sp.baselibrary.rxrelay3;

import io.reactivex.Observable;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.functions.Consumer;

public abstract class Relay<T> extends Observable<T> implements Consumer<T> {

    @Override
    public abstract void accept(T value);

    public abstract boolean hasObservers();

    @CheckReturnValue
    public final Relay<T> toSerialized() {
        // Returns the instance itself if it is already a SerializedRelay, so repeated calls never
        // stack wrappers.
        if (this instanceof SerializedRelay) {
            return this;
        }
        return new SerializedRelay<>(this);
    }
}
