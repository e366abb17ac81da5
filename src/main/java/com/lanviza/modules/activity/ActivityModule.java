package com.lanviza.modules.activity;

import android.app.Activity;

import com.lanviza.core.LifecycleModule;
import com.lanviza.core.SessionInfo;
import com.lanviza.events.DeviceStateEvent;

import java.util.Collections;

/**
 * Queues an event (type 6) each time another activity comes to the front.
 */
public class ActivityModule extends LifecycleModule {
    static final int ACTIVITY_EVENT = 6;

    private final SessionInfo info;
    /**
     * This is null until the first resume, so the first resume always queues an event.
     */
    private String currentActivity;

    public ActivityModule(SessionInfo info) {
        this.info = info;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String name = activity.getClass().getName();
        // Only a change of activity class is queued; resuming the same class again, even a new
        // instance, adds nothing.
        if (!name.equals(currentActivity)) {
            currentActivity = name;
            info.getEventQueue().add(new DeviceStateEvent(ACTIVITY_EVENT, Collections.singletonMap("name", name)));
        }
    }
}
