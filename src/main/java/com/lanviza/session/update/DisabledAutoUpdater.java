package com.lanviza.session.update;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Offers nothing.
 */
public class DisabledAutoUpdater implements AutoUpdater {
    @Override
    public boolean isUpdating() {
        return false;
    }

    /**
     * Ignores the response, so getAvailableUpdate keeps returning null whatever the server offers.
     */
    @Override
    public void setUpdateInfo(JSONObject response) {
    }

    @Override
    public void attach(Activity activity, String activityName) {
    }

    @Override
    public AutoUpdateInfo getAvailableUpdate() {
        return null;
    }
}
