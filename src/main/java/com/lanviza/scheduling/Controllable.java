/*
 * Start and stop contract, with a query for whether the object is running.
 */
package com.lanviza.scheduling;

public interface Controllable {
    boolean isRunning();

    void start();

    void stop();
}
