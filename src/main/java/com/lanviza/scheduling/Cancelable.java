/*
 * Single-method contract for stopping a scheduled piece of work.
 */
package com.lanviza.scheduling;

public interface Cancelable {
    void cancelTask();
}
