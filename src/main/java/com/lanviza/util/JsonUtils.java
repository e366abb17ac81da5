/*
 * Converts Java collections, maps and Android Bundles into org.json values. The two toJsonObject
 * overloads walk the keys and recurse into nested maps and bundles, while nested lists go through
 * toJsonArray, which puts their elements as they are. Models are converted by calling their own
 * toJson.
 */
package com.lanviza.util;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static JSONArray toJsonArray(Set collection) {
        // A null set yields null rather than an empty array.
        if (collection == null) {
            return null;
        }
        JSONArray result = new JSONArray();
        for (Object element : collection) {
            result.put(element);
        }
        return result;
    }

    public static <T extends JsonConvertible> JSONArray toJsonArrayOfModels(List<T> models) {
        JSONArray result = new JSONArray();
        // Each element's toJson result becomes one array entry, in list order.
        for (T model : models) {
            result.put(model.toJson());
        }
        return result;
    }

    public static JSONArray toJsonArray(List collection) {
        JSONArray result = new JSONArray();
        for (Object element : collection) {
            result.put(element);
        }
        return result;
    }

    public static JSONObject toJsonObject(Map<String, Object> obj) throws JSONException {
        JSONObject result = new JSONObject();
        for (String k : obj.keySet()) {
            Object val = obj.get(k);
            // Lists, maps and bundles are converted before the put, so the result holds JSON
            // types. Any other value goes to JSONObject.put unchanged.
            if (val instanceof List) {
                val = toJsonArray((List) val);
            } else if (val instanceof Map) {
                val = toJsonObject((Map<String, Object>) val);
            } else if (val instanceof Bundle) {
                val = toJsonObject((Bundle) val);
            }
            result.put(k, val);
        }
        return result;
    }


    public static JSONObject toJsonObject(Bundle obj) throws JSONException {
        // A null bundle gives null instead of an empty object.
        if (obj == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        for (String k : obj.keySet()) {
            Object val = obj.get(k);
            if (val instanceof List) {
                val = toJsonArray((List) val);
            } else if (val instanceof Map) {
                val = toJsonObject((Map<String, Object>) val);
            } else if (val instanceof Bundle) {
                val = toJsonObject((Bundle) val);
            }
            result.put(k, val);
        }
        return result;
    }


    /**
     * Implemented by the models passed to toJsonArrayOfModels.
     */
    public interface JsonConvertible {
        JSONObject toJson();
    }
}
