package com.lanviza.session;

import android.app.Activity;
import android.content.Context;

import com.lanviza.core.LifecycleModule;
import com.lanviza.util.views.ScreenshotResult;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Sends each session and activity hook to every registered module, in registration order.
 */
public class ModuleDispatcher {
    private final List<LifecycleModule> modules = new CopyOnWriteArrayList<>();

    public void register(LifecycleModule module) {
        modules.add(module);
    }

    public void onSessionStarting(Context context) {
        modules.forEach(module -> module.onSessionStarting(context));
    }

    public void onSessionStarted(Context context, JSONObject response) {
        modules.forEach(module -> module.onSessionStarted(context, response));
    }

    public void onSessionStopped() {
        modules.forEach(LifecycleModule::onSessionStopped);
    }

    public void onOffline() {
        modules.forEach(LifecycleModule::onOffline);
    }

    public void onActivityResumed(Activity activity) {
        modules.forEach(module -> module.onActivityResumed(activity));
    }

    public void onActivityPaused(Activity activity) {
        modules.forEach(module -> module.onActivityPaused(activity));
    }

    public void onCrashScreenshot(Context context, ScreenshotResult screenshot) {
        modules.forEach(module -> module.onCrashScreenshot(context, screenshot));
    }

    public void enableFeature(String feature) {
        modules.forEach(module -> module.enableFeature(feature));
    }

    public void logThrowable(Throwable error) {
        modules.forEach(module -> module.logThrowable(error));
    }

    public void attachFile(File file) {
        modules.forEach(module -> module.upload(file));
    }
}
