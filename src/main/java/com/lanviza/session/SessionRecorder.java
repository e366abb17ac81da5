package com.lanviza.session;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.queue.EventQueue;

import java.util.Collections;

/**
 * Tells the server the recorder mode the app chose (event 37), once there is a queue for it.
 */
class SessionRecorder {
    static final int MODE_EVENT = 37;

    private EventQueue eventQueue;
    private String mode;

    synchronized void setEventQueue(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
        // Queues whenever both a queue and a mode are set, whichever arrives first. Every later
        // call queues the event again.
        queueMode();
    }

    synchronized void setMode(String mode) {
        this.mode = mode;
        queueMode();
    }

    /**
     * Called only from the synchronized setters.
     */
    private void queueMode() {
        if (eventQueue != null && mode != null) {
            eventQueue.add(new DeviceStateEvent(MODE_EVENT, Collections.singletonMap("mode", mode)));
        }
    }
}
