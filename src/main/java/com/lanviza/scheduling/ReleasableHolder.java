/*
 * Holds one reference until run() is called, which sets it to null.
 */
package com.lanviza.scheduling;

public class ReleasableHolder<T> implements Runnable {
    private T value;

    public ReleasableHolder(T value) {
        this.value = value;
    }

    @Override
    public void run() {
        value = null;
    }
}
