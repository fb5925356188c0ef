package com.bellelin.basdk.utilites;

import java.util.Stack;

/**
 * A stack whose peek answers null when it is empty.
 */
public class BAStack<T> extends Stack<T> {

    @Override
    public synchronized T peek() {
        return isEmpty() ? null : super.peek();
    }
}
