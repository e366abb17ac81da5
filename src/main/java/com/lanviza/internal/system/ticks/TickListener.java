package com.lanviza.internal.system.ticks;

/**
 * Called on each tick of the session's TickScheduler.
 */
public interface TickListener {
    void onTick();
}
