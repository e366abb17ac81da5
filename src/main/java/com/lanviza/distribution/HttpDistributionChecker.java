/*
 * Fetches the distribution status over HTTP. fetchStatus checks its inputs, builds request params
 * from the token, fixed SDK fields and the device details held by the session, and passes them to
 * the HTTP client. The callback parses the JSON body into a private result object and hands it to
 * the listener. A failed request also reaches the listener, with a result that reports disabled
 * and no auto-update. Invalid input only logs and returns, so the listener is not called.
 */
package com.lanviza.distribution;

import android.text.TextUtils;
import android.util.Log;

import com.lanviza.DistributionStatus;
import com.lanviza.DistributionStatusListener;
import com.lanviza.LogTags;
import com.lanviza.core.SessionInfo;
import com.lanviza.library.http.ResponseCallback;
import com.lanviza.library.http.HttpParams;
import com.lanviza.platform.http.HttpClient;
import com.lanviza.util.LogUtils;

import org.json.JSONObject;

public class HttpDistributionChecker implements DistributionChecker {

    private final SessionInfo session;
    private final HttpClient httpClient;

    public HttpDistributionChecker(SessionInfo session,
                                   HttpClient httpClient) {
        this.session = session;
        this.httpClient = httpClient;
    }

    @Override
    public void fetchStatus(String appToken, final DistributionStatusListener listener) {
        // A null or empty token, or a null listener, ends the call after logging, before any
        // request is made.
        if (TextUtils.isEmpty(appToken)) {
            Log.e(LogTags.TAG, "App token cannot be null or empty.");
            return;
        }

        if (listener == null) {
            Log.e(LogTags.TAG, "Listener cannot be null.");
            return;
        }

        HttpParams params = new HttpParams();
        params.put(LogUtils.Constants.APP_TOKEN, appToken);
        params.put(LogUtils.Constants.SDK_VERSION, "20200910-f6ffbb3-1.11.16");
        params.put(LogUtils.Constants.PLATFORM, String.valueOf(2));
        params.put(LogUtils.Constants.DEVICE_ID, session.getDeviceId());
        params.put(LogUtils.Constants.DEVICE_MODEL, session.getDeviceModel());
        params.put(LogUtils.Constants.OS_VERSION, session.getOsVersion());
        params.put(LogUtils.Constants.APP_PACKAGE, session.getPackageName());

        httpClient.getDistributionStatus(params, new ResponseCallback() {
            @Override
            public void onSuccess(final String responseBody) {
                // The result is created before parsing so that a body that can't be parsed still
                // yields the defaults: disabled, with no URL.
                DistributionStatusResult distributionStatus = new DistributionStatusResult();
                try {
                    JSONObject content = new JSONObject(responseBody);

                    String distributionStatusCode = content.getString("status");
                    // Enabled only when "status" equals STATUS_OK exactly. getString throws when
                    // "status" is missing, and the catch then leaves the defaults.
                    distributionStatus.setEnabled(LogUtils.Constants.STATUS_OK.equals(distributionStatusCode));

                    // optString gives an empty string when the key is absent, and
                    // isAutoUpdateAvailable treats that as no update.
                    String autoupdate = content.optString(LogUtils.Constants.AUTO_UPDATE_URL);
                    distributionStatus.setAutoUpdateUrl(autoupdate);
                } catch (Throwable t) {
                    Log.e(LogTags.TAG, "Throwable during distribution status", t);
                }

                listener.onResponse(distributionStatus);
            }

            @Override
            public void onFailure(final Throwable t, final String responseBody) {
                // A failed request reports the same defaults as an unparseable body.
                listener.onResponse(new DistributionStatusResult());
            }

        });
    }

    /**
     * Mutable holder filled in by the success callback; its field defaults mean disabled with no
     * update.
     */
    private static final class DistributionStatusResult implements DistributionStatus {

        private boolean enabled = false;
        private String autoUpdateUrl = null;

        void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        void setAutoUpdateUrl(String url) {
            autoUpdateUrl = url;
        }

        @Override
        public String getAutoUpdateDownloadUrl() {
            return autoUpdateUrl;
        }

        @Override
        public boolean isAutoUpdateAvailable() {
            // True only for a non-null, non-empty URL, so both a missing key and an empty value
            // report no update.
            return !TextUtils.isEmpty(autoUpdateUrl);
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    }

}
