package com.lanviza.logcat;

/**
 * Receives the lines a log reader reads, and its failure to read any.
 */
public interface LogSink {
    void log(long time, String level, String tag, String text);

    void onReadFailed();
}
