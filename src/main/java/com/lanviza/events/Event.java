package com.lanviza.events;

import com.lanviza.util.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One session event: its type number, when it happened (epoch milliseconds) and its data, sent as
 * {"type", "time", "data"}.
 */
public class Event implements JsonUtils.JsonConvertible {
    protected final int type;
    /**
     * The time is set when the object is made, not when the event is sent.
     */
    protected final long time = System.currentTimeMillis();
    /**
     * A LinkedHashMap keeps data keys in insertion order.
     */
    protected final Map<String, Object> data = new LinkedHashMap<>();

    public Event(int type) {
        this.type = type;
    }

    protected Event(int type, Map<String, ?> data) {
        this(type);
        // A null map leaves the data empty.
        if (data != null) {
            this.data.putAll(data);
        }
    }

    public int getType() {
        return type;
    }

    @Override
    public JSONObject toJson() {
        try {
            return new JSONObject()
                    .put("type", type)
                    .put("time", time)
                    .put("data", JsonUtils.toJsonObject(data));
        } catch (JSONException e) {
            // Data that can't be converted fails here as an unchecked exception, so no partial
            // event is produced.
            throw new IllegalStateException("Event data is not JSON", e);
        }
    }
}
