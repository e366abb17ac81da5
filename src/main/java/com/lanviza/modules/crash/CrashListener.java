package com.lanviza.modules.crash;

/**
 * Told of an uncaught exception before the process ends.
 */
public interface CrashListener {
    void didCrash(Thread thread, Throwable error);

    /**
     * This overload is for a crash known only as message and stack trace text.
     */
    void didCrash(String message, String stackTrace);
}
