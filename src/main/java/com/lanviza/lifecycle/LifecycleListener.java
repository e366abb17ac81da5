package com.lanviza.lifecycle;

import android.app.Activity;

/**
 * Hears the app come to the foreground and go to the background, and its activities resume and
 * pause.
 */
public interface LifecycleListener {
    /**
     * This is called when the count of started activities goes from 0 to 1.
     */
    void onForeground();

    void onBackground();

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
