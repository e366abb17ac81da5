package com.lanviza.modules.crash;

import android.util.Log;

import com.lanviza.LogTags;
import com.lanviza.util.io.FileUtils;
import com.lanviza.utils.errors.StackTraceUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The default uncaught-exception handler while installed: it writes the crash to its directory
 * (sent by CrashReporter.uploadPending on the next start), tells the listener, then hands on to the
 * handler it replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    static final String CRASH_FILE_PREFIX = "lanviza-crash.";

    /**
     * This is the handler this class last installed, and it is null after uninstall.
     */
    private static CrashHandler installed;

    private final CrashListener listener;
    private final Thread.UncaughtExceptionHandler previous;
    private volatile String directory;
    private volatile String sessionToken;

    private CrashHandler(CrashListener listener, String directory, Thread.UncaughtExceptionHandler previous) {
        this.listener = listener;
        this.directory = directory;
        this.previous = previous;
    }

    public static synchronized void install(CrashListener listener, String directory) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Installing again while ours is still the default chains to the handler it replaced, not
        // to itself. Otherwise a crash would be recorded twice or passed back into the SDK.
        Thread.UncaughtExceptionHandler previous = current == installed && installed != null ? installed.previous : current;
        installed = new CrashHandler(listener, directory, previous);
        Thread.setDefaultUncaughtExceptionHandler(installed);
    }

    public static synchronized void uninstall() {
        // The previous handler is restored only if nobody replaced ours since; otherwise their
        // handler is left in place.
        if (installed != null && Thread.getDefaultUncaughtExceptionHandler() == installed) {
            Thread.setDefaultUncaughtExceptionHandler(installed.previous);
        }
        // This is cleared either way, so setCrashFile does nothing until the next install.
        installed = null;
    }

    /** True while this SDK's handler is the default one. */
    public static synchronized boolean isInstalled() {
        return installed != null && Thread.getDefaultUncaughtExceptionHandler() == installed;
    }

    /** Crashes from now on are written to directory, for the session with this token. */
    public static synchronized void setCrashFile(String directory, String sessionToken) {
        // This does nothing when no handler is installed.
        if (installed != null) {
            installed.directory = directory;
            installed.sessionToken = sessionToken;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            Map<String, String> crash = new HashMap<>();
            // String.valueOf writes "null" for an exception without a message, so the field is
            // always present.
            crash.put("message", String.valueOf(error.getMessage()));
            crash.put("stackTrace", StackTraceUtils.getStackTrace(error));
            // This is in seconds, while the file name below uses milliseconds.
            crash.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            if (sessionToken != null) {
                // A crash before setCrashFile is written without a session token.
                crash.put("sessionToken", sessionToken);
            }
            File file = new File(directory, CRASH_FILE_PREFIX + System.currentTimeMillis());
            FileUtils.writeBytes(file, new JSONObject(crash).toString().getBytes(StandardCharsets.UTF_8));
            listener.didCrash(thread, error);
        } catch (Throwable t) {
            Log.e(LogTags.TAG, "Could not record crash", t);
        }
        // The crash is always passed on, whether or not recording succeeded.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
