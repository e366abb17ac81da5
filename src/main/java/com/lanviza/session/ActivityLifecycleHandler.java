package com.lanviza.session;

import android.app.Activity;

import com.lanviza.lifecycle.LifecycleListener;

/**
 * Drives the controller's foreground and background handling and the modules' activity hooks.
 */
class ActivityLifecycleHandler implements LifecycleListener {
    private final SessionController controller;

    ActivityLifecycleHandler(SessionController controller) {
        this.controller = controller;
    }

    @Override
    public void onForeground() {
        // The controller reads the time spent in the background before it is cleared.
        controller.onAppForeground();
        controller.getSession().setBackgrounded(false);
    }

    @Override
    public void onBackground() {
        // Marked backgrounded before the controller's background handling, the reverse of the
        // order in onForeground.
        controller.getSession().setBackgrounded(true);
        controller.onAppBackground();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        controller.getModuleDispatcher().onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        controller.getModuleDispatcher().onActivityPaused(activity);
    }
}
