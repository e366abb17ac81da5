package com.lanviza.session.update;

import org.json.JSONObject;

/**
 * The newer build a session start offered (code 101): its version and where to download it.
 */
public class AutoUpdateInfo {
    public final int versionCode;
    public final String versionName;
    public final String downloadUrl;
    public final String notes;

    AutoUpdateInfo(JSONObject update) {
        // A missing versionCode gives 0; a missing versionName or url gives null. Notes default to
        // "" so they can be appended to the offer text.
        versionCode = update.optInt("versionCode");
        versionName = update.optString("versionName", null);
        downloadUrl = update.optString("url", null);
        notes = update.optString("notes", "");
    }
}
