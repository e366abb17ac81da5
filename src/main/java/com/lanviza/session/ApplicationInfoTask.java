package com.lanviza.session;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.queue.EventQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues the app's heap and thread count (event 52).
 */
class ApplicationInfoTask extends SessionTimerTask {
    static final int APPLICATION_EVENT = 52;

    private final EventQueue eventQueue;

    ApplicationInfoTask(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    @Override
    void tick() {
        Runtime runtime = Runtime.getRuntime();
        Map<String, Object> data = new HashMap<>();
        // Heap in use, in bytes: the allocated heap minus its free part.
        data.put("heapUsed", runtime.totalMemory() - runtime.freeMemory());
        data.put("heapMax", runtime.maxMemory());
        // An estimate of live threads in the current thread's group.
        data.put("threads", Thread.activeCount());
        eventQueue.add(new DeviceStateEvent(APPLICATION_EVENT, data));
    }
}
