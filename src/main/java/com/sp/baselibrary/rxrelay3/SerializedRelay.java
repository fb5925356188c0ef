/*
 * Wraps another Relay so values reach it from one thread at a time. The first accept to find
 * emitting false becomes the emitter and calls actual outside the lock. Accepts that arrive
 * meanwhile only append to the queue, which the emitter drains before clearing the flag.
 * Subscribing and hasObservers go straight to the wrapped relay.
 */
package com.sp.baselibrary.rxrelay3;

import io.reactivex.Observer;

/**
 * 串行化的 Relay：多个线程同时 accept 时，值排队后依次交给被包装的 Relay，不会并发发出
 */
final class SerializedRelay<T> extends Relay<T> {
    private final Relay<T> actual;

    /**
     * 正在向 actual 发出值
     */
    private boolean emitting;
    /**
     * 发出期间到达的值
     */
    private AppendOnlyLinkedArrayList<T> queue;

    SerializedRelay(final Relay<T> actual) {
        this.actual = actual;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        actual.subscribe(observer);
    }

    @Override
    public void accept(T value) {
        synchronized (this) {
            if (emitting) {
                AppendOnlyLinkedArrayList<T> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(value);
                return;
            }
            emitting = true;
        }
        actual.accept(value);
        emitLoop();
    }

    /**
     * 依次发出排队的值，直到队列为空
     */
    private void emitLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<T> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // The whole list is taken and the field nulled so that later arrivals start a new
                // list. emitting is cleared only under the lock once no list remains, so no queued
                // value is left behind.
                queue = null;
            }
            q.accept(actual);
        }
    }

    @Override
    public boolean hasObservers() {
        return actual.hasObservers();
    }
}
