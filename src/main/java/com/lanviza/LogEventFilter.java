package com.lanviza;

/**
 * Decides which log lines become session events; false drops the line.
 */
public interface LogEventFilter {
    /**
     * This is called for each log line before it becomes an event.
     */
    boolean accept(String level, String tag, String text);
}
