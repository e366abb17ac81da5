package com.lanviza.modules.system.samplers;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.internal.system.ticks.TickListener;
import com.lanviza.queue.EventQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues whether the device is connected and through what kind of network (event 43).
 */
public class ConnectivitySampler implements TickListener {
    static final int CONNECTIVITY_EVENT = 43;

    private final EventQueue eventQueue;
    private final ConnectivityManager connectivity;

    public ConnectivitySampler(EventQueue eventQueue, ConnectivityManager connectivity) {
        this.eventQueue = eventQueue;
        this.connectivity = connectivity;
    }

    @Override
    public void onTick() {
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Map<String, Object> data = new HashMap<>();
        data.put("connected", network != null && network.isConnected());
        data.put("network", network == null ? "none" : network.getTypeName());
        eventQueue.add(new DeviceStateEvent(CONNECTIVITY_EVENT, data));
    }
}
