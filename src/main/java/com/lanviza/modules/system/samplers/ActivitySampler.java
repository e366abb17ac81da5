package com.lanviza.modules.system.samplers;

import android.app.Activity;

import com.lanviza.core.SessionInfo;
import com.lanviza.events.DeviceStateEvent;
import com.lanviza.internal.system.ticks.TickListener;
import com.lanviza.queue.EventQueue;
import com.lanviza.utils.android.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues which activity is in front, and for how long the session has run (event 47).
 */
public class ActivitySampler implements TickListener {
    static final int ACTIVITY_SAMPLE_EVENT = 47;

    private final EventQueue eventQueue;
    private final SessionInfo info;

    public ActivitySampler(EventQueue eventQueue, SessionInfo info) {
        this.eventQueue = eventQueue;
        this.info = info;
    }

    @Override
    public void onTick() {
        Activity activity = ActivityUtils.getCurrentActivity();
        Map<String, Object> data = new HashMap<>();
        data.put("activity", activity == null ? "none" : activity.getClass().getName());
        data.put("timestamp", (System.currentTimeMillis() - info.getSessionStartTime()) / 1000.0);
        eventQueue.add(new DeviceStateEvent(ACTIVITY_SAMPLE_EVENT, data));
    }
}
