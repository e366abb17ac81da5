package com.lanviza.utils.common;

/**
 * Converts wall-clock milliseconds to session time.
 */
public class Clock {
    /** Seconds from start to time, with the milliseconds as a fraction. */
    public double secondsSince(long time, long start) {
        // Example: time 1500 and start 0 give 1.5. A time before start gives a negative result.
        return (time - start) / 1000.0;
    }
}
