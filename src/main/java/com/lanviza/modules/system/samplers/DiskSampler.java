package com.lanviza.modules.system.samplers;

import android.os.Environment;
import android.os.StatFs;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.internal.system.ticks.TickListener;
import com.lanviza.queue.EventQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues the free and total bytes of the data partition (event 42).
 */
public class DiskSampler implements TickListener {
    static final int DISK_EVENT = 42;

    private final EventQueue eventQueue;

    public DiskSampler(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    @Override
    public void onTick() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        Map<String, Object> data = new HashMap<>();
        data.put("free", stat.getAvailableBytes());
        data.put("total", stat.getTotalBytes());
        eventQueue.add(new DeviceStateEvent(DISK_EVENT, data));
    }
}
