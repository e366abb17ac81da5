package com.lanviza.session;

import com.lanviza.queue.EventQueue;

/**
 * Sends what the queue holds, each time it runs (every minute).
 */
class AppRefreshTask extends SessionTimerTask {
    private final EventQueue eventQueue;

    AppRefreshTask(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    @Override
    void tick() {
        // Sends nothing while offline, while the session is inactive, or when nothing is held.
        eventQueue.flush();
    }
}
