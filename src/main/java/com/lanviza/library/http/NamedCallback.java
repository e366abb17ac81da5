package com.lanviza.library.http;

import android.util.Log;

import com.lanviza.LogTags;

/**
 * Logs the outcome of the named request.
 */
public class NamedCallback extends ResponseCallback {
    private final String name;

    public NamedCallback(String name) {
        this.name = name;
    }

    @Override
    public void onSuccess(String response) {
        Log.v(LogTags.TAG, name + " succeeded");
    }

    @Override
    public void onFailure(Throwable t, String response) {
        // The failure is logged at error level with the throwable; the response body is not
        // logged.
        Log.e(LogTags.TAG, name + " failed", t);
    }
}
