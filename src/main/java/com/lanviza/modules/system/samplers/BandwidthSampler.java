package com.lanviza.modules.system.samplers;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.internal.system.ticks.TickListener;
import com.lanviza.queue.EventQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues the bytes the SDK sent and received since the last tick (event 46).
 */
public class BandwidthSampler implements TickListener {
    static final int BANDWIDTH_EVENT = 46;

    private final EventQueue eventQueue;
    private long received;
    private long sent;

    public BandwidthSampler(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    public synchronized void addTraffic(long receivedBytes, long sentBytes) {
        received += receivedBytes;
        sent += sentBytes;
    }

    @Override
    public void onTick() {
        Map<String, Object> data = new HashMap<>();
        synchronized (this) {
            data.put("received", received);
            data.put("sent", sent);
            received = 0;
            sent = 0;
        }
        eventQueue.add(new DeviceStateEvent(BANDWIDTH_EVENT, data));
    }
}
