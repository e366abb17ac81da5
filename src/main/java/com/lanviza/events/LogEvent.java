package com.lanviza.events;

/**
 * A log line, stamped in seconds since session start.
 */
public class LogEvent extends Event {
    public static final int TYPE = 2;

    public LogEvent(double timestamp, String level, String tag, String text) {
        super(TYPE);
        // The timestamp is in seconds since session start, and fractions are allowed.
        data.put("timestamp", timestamp);
        data.put("level", level);
        data.put("tag", tag);
        data.put("text", text);
    }
}
