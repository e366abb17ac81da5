package com.lanviza.core.events;

/**
 * Levels of the SDK's own diagnostic messages, as in the Android log.
 */
public enum LogLevel {
    /**
     * The constants are declared from most verbose to most severe, so the ordinal follows
     * severity.
     */
    V, D, I, W, E
}
