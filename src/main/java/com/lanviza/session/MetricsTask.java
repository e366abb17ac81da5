package com.lanviza.session;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.options.SessionOptions;
import com.lanviza.queue.EventQueue;
import com.lanviza.screenshot.HiddenViews;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues the session's own metrics (event 50): how long it has run, and how many views it hides.
 */
class MetricsTask extends SessionTimerTask {
    static final int METRICS_EVENT = 50;

    private final Session session;
    private final EventQueue eventQueue;
    private final HiddenViews hiddenViews;

    MetricsTask(Session session, EventQueue eventQueue, SessionOptions options, HiddenViews hiddenViews) {
        this.session = session;
        this.eventQueue = eventQueue;
        this.hiddenViews = hiddenViews;
    }

    @Override
    void tick() {
        // A new map on every run, so each queued event keeps its own values.
        Map<String, Object> data = new HashMap<>();
        // Seconds since the session started, with fractions: 90,500 ms gives 90.5.
        data.put("duration", (System.currentTimeMillis() - session.getStartTime()) / 1000.0);
        data.put("hiddenViews", hiddenViews.getHiddenIds().size());
        data.put("hiddenViewChanges", hiddenViews.getChangeCount());
        eventQueue.add(new DeviceStateEvent(METRICS_EVENT, data));
    }
}
