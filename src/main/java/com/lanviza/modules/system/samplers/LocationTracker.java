package com.lanviza.modules.system.samplers;

import android.location.Location;

import com.lanviza.events.DeviceStateEvent;
import com.lanviza.queue.EventQueue;
import com.lanviza.utils.tasks.Pausable;
import com.lanviza.utils.tasks.Stoppable;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues each location the app reports (event 48), unless paused or stopped with the session.
 */
public class LocationTracker implements Stoppable, Pausable {
    static final int LOCATION_EVENT = 48;

    private final EventQueue eventQueue;
    private volatile boolean paused;
    private volatile boolean stopped;

    public LocationTracker(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    public void onLocationChanged(Location location) {
        if (paused || stopped || location == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("latitude", location.getLatitude());
        data.put("longitude", location.getLongitude());
        data.put("accuracy", location.getAccuracy());
        eventQueue.add(new DeviceStateEvent(LOCATION_EVENT, data));
    }

    @Override
    public void terminate() {
        stopped = true;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void unpause() {
        paused = false;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }
}
