package com.lanviza.modules.system.samplers;

import android.net.wifi.WifiInfo;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.internal.system.ticks.TickListener;
import com.lanviza.platform.http.NetworkState;
import com.lanviza.queue.EventQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues the Wi-Fi signal strength and link speed (event 44).
 */
public class WifiSampler implements TickListener {
    static final int WIFI_EVENT = 44;

    private final EventQueue eventQueue;
    private final NetworkState networkState;

    public WifiSampler(EventQueue eventQueue, NetworkState networkState) {
        this.eventQueue = eventQueue;
        this.networkState = networkState;
    }

    @Override
    public void onTick() {
        WifiInfo wifi = networkState.getWifiInfo();
        if (wifi == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("rssi", wifi.getRssi());
        data.put("linkSpeed", wifi.getLinkSpeed());
        eventQueue.add(new DeviceStateEvent(WIFI_EVENT, data));
    }
}
