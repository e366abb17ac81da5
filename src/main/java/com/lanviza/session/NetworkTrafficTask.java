package com.lanviza.session;

import android.net.TrafficStats;
import android.os.Process;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.queue.EventQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues the bytes the whole app sent and received since the last run (event 51).
 */
class NetworkTrafficTask extends SessionTimerTask {
    static final int TRAFFIC_EVENT = 51;

    private final EventQueue eventQueue;
    /**
     * -1 until the first run. The first run only records a baseline and queues nothing.
     */
    private long lastSent = -1;
    private long lastReceived = -1;

    NetworkTrafficTask(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    @Override
    void tick() {
        long sent = TrafficStats.getUidTxBytes(Process.myUid());
        long received = TrafficStats.getUidRxBytes(Process.myUid());
        // TrafficStats returns -1 (UNSUPPORTED) where per-uid counts are unavailable; no event is
        // queued then. A count of 1,200 bytes, then 1,500 on the next run, gives 300.
        if (lastSent >= 0 && sent >= 0) {
            Map<String, Object> data = new HashMap<>();
            data.put("sent", sent - lastSent);
            data.put("received", received - lastReceived);
            eventQueue.add(new DeviceStateEvent(TRAFFIC_EVENT, data));
        }
        lastSent = sent;
        lastReceived = received;
    }
}
