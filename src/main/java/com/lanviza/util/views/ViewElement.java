package com.lanviza.util.views;

import android.graphics.Rect;

import com.lanviza.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One visible view of a screen: its class, id and bounds on screen.
 */
public class ViewElement implements JsonUtils.JsonConvertible {
    public final String className;
    public final int id;
    public final Rect bounds;

    public ViewElement(String className, int id, Rect bounds) {
        this.className = className;
        this.id = id;
        this.bounds = bounds;
    }

    @Override
    public JSONObject toJson() {
        try {
            // flattenToString gives "left top right bottom", e.g. "0 0 1080 200". The catch
            // rethrows unchecked so toJson declares no JSONException.
            return new JSONObject().put("class", className).put("id", id).put("bounds", bounds.flattenToString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
