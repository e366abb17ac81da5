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
    /**
     * A copy-on-write list lets a module register while a hook is being dispatched. The running
     * loop goes over the list as it was when it began, so the new module gets only later hooks.
     */
    private final List<LifecycleModule> modules = new CopyOnWriteArrayList<>();

    /**
     * There is no check for duplicates: a module registered twice gets every hook twice.
     */
    public void register(LifecycleModule module) {
        modules.add(module);
    }

    public void onSessionStarting(Context context) {
        // If one module throws, the modules after it do not get this hook.
        for (LifecycleModule m : modules) {
            m.onSessionStarting(context);
        }
    }

    public void onSessionStarted(Context context, JSONObject response) {
        for (LifecycleModule m : modules) {
            m.onSessionStarted(context, response);
        }
    }

    public void onSessionStopped() {
        for (LifecycleModule m : modules) {
            m.onSessionStopped();
        }
    }

    public void onOffline() {
        for (LifecycleModule m : modules) {
            m.onOffline();
        }
    }

    public void onActivityResumed(Activity activity) {
        for (LifecycleModule m : modules) {
            m.onActivityResumed(activity);
        }
    }

    public void onActivityPaused(Activity activity) {
        for (LifecycleModule m : modules) {
            m.onActivityPaused(activity);
        }
    }

    public void onCrashScreenshot(Context context, ScreenshotResult screenshot) {
        for (LifecycleModule m : modules) {
            m.onCrashScreenshot(context, screenshot);
        }
    }

    public void enableFeature(String feature) {
        for (LifecycleModule m : modules) {
            m.enableFeature(feature);
        }
    }

    public void logThrowable(Throwable error) {
        for (LifecycleModule m : modules) {
            m.logThrowable(error);
        }
    }

    public void attachFile(File file) {
        for (LifecycleModule m : modules) {
            // An attached file is handed to every module's upload.
            m.upload(file);
        }
    }
}
