package com.lanviza.utils.android;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity in the foreground, as the SDK's lifecycle callbacks last saw it.
 */
public class ActivityUtils {
    /**
     * Held weakly so a destroyed activity can be collected; getCurrentActivity then returns null.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static Activity getCurrentActivity() {
        return current.get();
    }

    public static void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
