package com.lanviza.modules.system.samplers;

import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.internal.system.ticks.TickListener;
import com.lanviza.queue.EventQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues the mobile network operator and signal level, 0 to 4 (event 45).
 */
public class PhoneSignalSampler implements TickListener {
    static final int PHONE_EVENT = 45;

    private final EventQueue eventQueue;
    private final TelephonyManager telephony;

    public PhoneSignalSampler(EventQueue eventQueue, TelephonyManager telephony) {
        this.eventQueue = eventQueue;
        this.telephony = telephony;
    }

    @Override
    public void onTick() {
        SignalStrength signal = telephony.getSignalStrength();
        Map<String, Object> data = new HashMap<>();
        data.put("operator", telephony.getNetworkOperatorName());
        data.put("level", signal == null ? 0 : signal.getLevel());
        eventQueue.add(new DeviceStateEvent(PHONE_EVENT, data));
    }
}
