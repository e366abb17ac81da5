package com.lanviza.session.update;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Offers the update a session start answered with, over the given activity.
 */
public interface AutoUpdater {
    /**
     * True while an update is under way; the disabled updater never reports one.
     */
    boolean isUpdating();

    /** Reads the offered build from the start response. */
    void setUpdateInfo(JSONObject response);

    void attach(Activity activity, String activityName);

    AutoUpdateInfo getAvailableUpdate();
}
