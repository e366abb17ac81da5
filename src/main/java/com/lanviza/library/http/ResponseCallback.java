package com.lanviza.library.http;

/**
 * Outcome of one request: onSuccess or onFailure, then onComplete. Each does nothing by default.
 */
public class ResponseCallback {
    public void onComplete() {
    }

    public void onSuccess(String response) {
    }

    public void onFailure(Throwable t, String response) {
    }
}
