package com.lanviza.events;

import java.util.Map;

/**
 * An event of the given type with its data; the timestamp, when set, is seconds since session start.
 */
public class DeviceStateEvent extends Event {
    public DeviceStateEvent(int type, Map data) {
        // The given data is copied into the event, and null gives empty data.
        super(type, data);
    }

    public void setTimestamp(long secondsSinceStart) {
        // This overwrites any timestamp already in the data.
        data.put("timestamp", secondsSinceStart);
    }
}
