package com.sp.baselibrary.rxrelay3;

import io.reactivex.functions.Predicate;

/**
 * Values are stored in fixed-size array chunks. Each chunk has one extra last slot that links to
 * the next chunk.
 */
class AppendOnlyLinkedArrayList<T> {

    private final int capacity;

    private final Object[] head;

    private Object[] tail;
    private int offset;

    /**
     * Constructs a linked list of array chunks with the given capacity hint.
     * @param capacity the size of the array chunks
     */
    AppendOnlyLinkedArrayList(int capacity) {
        this.capacity = capacity;
        // For example, capacity 4 gives 5 slots: indexes 0–3 hold values and index 4 holds the
        // link.
        Object[] h = new Object[capacity + 1];
        this.head = h;
        this.tail = h;
    }

    /**
     * Add a new value to the list.
     * @param value the value to add
     */
    void add(T value) {
        final int c = capacity;
        int o = offset;
        // When the current chunk is full, a new chunk is linked in and the value goes to its index
        // 0. Existing chunks are never copied.
        if (o == c) {
            Object[] next = new Object[c + 1];
            //each array has one extra slot for the next array link
            tail[c] = next;
            tail = next;
            o = 0;
        }
        tail[o] = value;
        offset = o + 1;
    }

    public interface NonThrowingPredicate<T> extends Predicate<T> {

        @Override
        boolean test(T t);
    }

    void forEachWhile(NonThrowingPredicate<? super T> consumer) {
        Object[] a = head;
        final int c = capacity;
        while (a != null) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                // A null slot marks the end of the filled part of a chunk. A null added as a value
                // would therefore hide every value after it in that chunk.
                if (o == null) {
                    break;
                }

                //noinspection unchecked
                if (consumer.test((T) o)) {
                    return;
                }
            }
            @SuppressWarnings("unchecked")
            Object[] next = (Object[])a[c];
            a = next;
        }
    }

    /**
     * 将链表中的所有元素传递给指定的接收者。
     */
    @SuppressWarnings("unchecked")
    void accept(Relay<? super T> observer) {
        // Values reach the observer in insertion order, chunk by chunk, following the link slot
        // until it is null.
        Object[] a = head;
        final int c = capacity;
        while (a != null) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                }

                observer.accept((T) o);
            }
            a = (Object[])a[c];
        }
    }
}
