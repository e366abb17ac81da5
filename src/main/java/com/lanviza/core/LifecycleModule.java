package com.lanviza.core;

import android.app.Activity;
import android.content.Context;

import com.lanviza.util.views.ScreenshotResult;

import java.io.File;

import org.json.JSONObject;

/**
 * A part of the SDK that follows the session through the hooks the module dispatcher sends. Each
 * hook does nothing unless a module overrides it.
 */
public abstract class LifecycleModule {
    /**
     * This is called before the start request; onSessionStarted follows with the response.
     */
    public void onSessionStarting(Context context) {
    }

    /**
     * CoreModule passes this response on to its FileUploader.
     */
    public void onSessionStarted(Context context, JSONObject response) {
    }

    public void onSessionStopped() {
    }

    public void onOffline() {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onCrashScreenshot(Context context, ScreenshotResult screenshot) {
    }

    public void enableFeature(String feature) {
    }

    public void logThrowable(Throwable error) {
    }

    /**
     * CoreModule hands files given here to its per-session uploader.
     */
    public void upload(File file) {
    }
}
