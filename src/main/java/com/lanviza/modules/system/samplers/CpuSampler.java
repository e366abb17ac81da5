package com.lanviza.modules.system.samplers;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.internal.system.ticks.TickListener;
import com.lanviza.queue.EventQueue;
import com.lanviza.util.io.FileUtils;

import java.io.File;
import java.util.Collections;

/**
 * Queues the app's CPU use since the last tick (event 40, percent of one core), from /proc/self/stat.
 */
public class CpuSampler implements TickListener {
    static final int CPU_EVENT = 40;
    /** Linux reports CPU time in ticks of 10 ms. */
    private static final long MS_PER_CLOCK_TICK = 10;

    private final EventQueue eventQueue;
    private long lastCpuMs = readCpuMs();
    private long lastWallMs = System.currentTimeMillis();

    public CpuSampler(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    @Override
    public void onTick() {
        long cpuMs = readCpuMs();
        long now = System.currentTimeMillis();
        if (cpuMs >= 0 && lastCpuMs >= 0) {
            double percent = 100.0 * (cpuMs - lastCpuMs) / Math.max(1, now - lastWallMs);
            eventQueue.add(new DeviceStateEvent(CPU_EVENT, Collections.singletonMap("cpu", percent)));
        }
        lastCpuMs = cpuMs;
        lastWallMs = now;
    }

    /** utime + stime of this process in ms, or -1 when unreadable. */
    static long readCpuMs() {
        try {
            String stat = new String(FileUtils.read(new File("/proc/self/stat")));
            // fields after the command name, which is in parentheses and may hold spaces
            String[] f = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            return (Long.parseLong(f[11]) + Long.parseLong(f[12])) * MS_PER_CLOCK_TICK;
        } catch (Exception e) {
            return -1;
        }
    }
}
