package com.lanviza.modules.hierarchy;

import android.app.Activity;
import android.view.View;

import com.lanviza.core.LifecycleModule;
import com.lanviza.core.SessionInfo;
import com.lanviza.events.DeviceStateEvent;
import com.lanviza.util.JsonUtils;
import com.lanviza.util.views.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Once enableFeature turns FEATURE on, records the visible views of each activity that comes to the
 * front (event 38), after its next layout.
 */
public class ViewHierarchyModule extends LifecycleModule {
    public static final String FEATURE = "viewHierarchy";
    static final int HIERARCHY_EVENT = 38;

    private final SessionInfo info;
    private volatile boolean enabled;

    public ViewHierarchyModule(SessionInfo info) {
        this.info = info;
    }

    @Override
    public void enableFeature(String feature) {
        if (FEATURE.equals(feature)) {
            enabled = true;
        }
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        if (!enabled || !info.isSessionActive()) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        root.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> data = new HashMap<>();
                data.put("activity", activity.getClass().getName());
                data.put("elements", JsonUtils.toJsonArrayOfModels(ViewUtils.collectViewElements(root)).toString());
                info.getEventQueue().add(new DeviceStateEvent(HIERARCHY_EVENT, data));
            }
        });
    }
}
