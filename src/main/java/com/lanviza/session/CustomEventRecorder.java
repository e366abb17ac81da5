package com.lanviza.session;

import com.lanviza.core.LifecycleModule;
import com.lanviza.core.SessionInfo;
import com.lanviza.events.DeviceStateEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own data: its user id, session attributes (event 17 each) and custom events (event 27).
 */
public class CustomEventRecorder extends LifecycleModule {
    static final int ATTRIBUTE_EVENT = 17;
    static final int CUSTOM_EVENT = 27;

    private final SessionInfo info;
    private final JSONObject attributes = new JSONObject();
    /**
     * Volatile, because it is read and set from any thread without the object's lock.
     */
    private volatile String userId;

    public CustomEventRecorder(SessionInfo info) {
        this.info = info;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** A copy of the attributes set so far. */
    public synchronized JSONObject getAttributes() {
        try {
            // A round trip through text gives a deep copy, so callers can't change the attributes
            // held here.
            return new JSONObject(attributes.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** False, and nothing kept, for a missing key or value. */
    public boolean setAttribute(String key, String value) {
        if (key == null || value == null) {
            return false;
        }
        synchronized (this) {
            try {
                // A later value for the same key replaces the earlier one, but each call still
                // queues its own event.
                attributes.put(key, value);
            } catch (JSONException e) {
                return false;
            }
        }
        // The event is queued outside the lock.
        Map<String, String> data = new HashMap<>();
        data.put("key", key);
        data.put("value", value);
        info.getEventQueue().add(new DeviceStateEvent(ATTRIBUTE_EVENT, data));
        return true;
    }

    public void addEvent(String name, Map<String, Object> attributes) {
        Map<String, Object> data = new HashMap<>();
        data.put("name", name);
        // A null map leaves the key out instead of storing null.
        if (attributes != null) {
            data.put("attributes", attributes);
        }
        info.getEventQueue().add(new DeviceStateEvent(CUSTOM_EVENT, data));
    }
}
