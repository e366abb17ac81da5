package com.lanviza;

/**
 * The tag under which the SDK writes to the Android log.
 */
public final class LogTags {
    public static final String TAG = "LanviZa";

    /**
     * The class holds constants only and is never instantiated.
     */
    private LogTags() {
    }
}
