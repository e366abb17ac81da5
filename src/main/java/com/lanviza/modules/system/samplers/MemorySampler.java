package com.lanviza.modules.system.samplers;

import android.app.ActivityManager;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.internal.system.ticks.TickListener;
import com.lanviza.queue.EventQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues the device's free and total memory and the app's heap use (event 41).
 */
public class MemorySampler implements TickListener {
    static final int MEMORY_EVENT = 41;

    private final EventQueue eventQueue;
    private final ActivityManager activityManager;

    public MemorySampler(EventQueue eventQueue, ActivityManager activityManager) {
        this.eventQueue = eventQueue;
        this.activityManager = activityManager;
    }

    @Override
    public void onTick() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        Runtime runtime = Runtime.getRuntime();
        Map<String, Object> data = new HashMap<>();
        data.put("available", info.availMem);
        data.put("total", info.totalMem);
        data.put("low", info.lowMemory);
        data.put("heapUsed", runtime.totalMemory() - runtime.freeMemory());
        eventQueue.add(new DeviceStateEvent(MEMORY_EVENT, data));
    }
}
