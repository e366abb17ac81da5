package com.lanviza.utils.android;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the device for crash reports.
 */
public class DeviceData {
    /**
     * Never returns null. Each call reads the values current at that moment, such as locale and
     * orientation.
     */
    public JSONObject collect(Context context) {
        JSONObject data = new JSONObject();
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            data.put("manufacturer", Build.MANUFACTURER);
            data.put("model", Build.MODEL);
            data.put("osVersion", Build.VERSION.RELEASE);
            data.put("sdkInt", Build.VERSION.SDK_INT);
            data.put("locale", Locale.getDefault().toString());
            // widthPixels and heightPixels follow the current orientation, so they swap on
            // rotation.
            data.put("screenWidth", metrics.widthPixels);
            data.put("screenHeight", metrics.heightPixels);
        } catch (JSONException e) {
            // put only fails for non-finite numbers
        }
        return data;
    }
}
