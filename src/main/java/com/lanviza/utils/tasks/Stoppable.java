package com.lanviza.utils.tasks;

/**
 * A session task that ends for good when the session closes.
 */
public interface Stoppable {
    /**
     * Final. Unlike pause, a terminated task is not resumed.
     */
    void terminate();
}
