package com.lanviza.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lanviza.utils.android.ActivityUtils;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities: keeps the current one, and tells the listener when the first
 * activity starts (foreground) and the last one stops (background).
 */
public class LifecycleModule implements Application.ActivityLifecycleCallbacks {
    private final LifecycleListener listener;
    /**
     * The reference is weak, so the module doesn't keep a finished activity in memory.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * This counts activities started and not yet stopped; 0 means the app is in the background.
     */
    private int started;

    /** An activity given as context is the current one until callbacks say otherwise. */
    public LifecycleModule(Context context, LifecycleListener listener) {
        this.listener = listener;
        if (context instanceof Activity) {
            current = new WeakReference<>((Activity) context);
            ActivityUtils.setCurrentActivity((Activity) context);
        }
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public String getCurrentActivityName() {
        Activity activity = current.get();
        return activity == null ? null : activity.getClass().getName();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment makes foreground fire only on the step from 0 to 1.
        if (started++ == 0) {
            listener.onForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        ActivityUtils.setCurrentActivity(activity);
        listener.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The current activity is kept on pause: only a resume replaces it, and only a destroy
        // clears it.
        listener.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard ignores a stop that has no counted start, so the count never goes below 0 and
        // background fires once.
        if (started > 0 && --started == 0) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The current activity is cleared only if the destroyed one is still current, so a newer
        // resumed activity stays.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
            ActivityUtils.setCurrentActivity(null);
        }
    }
}
