package com.lanviza.session;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lanviza.UserConfig;
import com.lanviza.core.SessionInfo;
import com.lanviza.library.http.HttpParams;
import com.lanviza.util.LogUtils;
import com.lanviza.util.StringUtils;
import com.lanviza.utils.android.AppInfo;
import com.lanviza.utils.crypto.Encryption;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * What every request tells the server of the app, the device and the SDK, and the start request
 * built on it.
 */
public class SessionParameters {
    private final Map<String, String> values = new HashMap<>();

    private SessionParameters() {
    }

    public static SessionParameters create(Context context, String appToken, SessionInfo info, PackageManager pm, Set<String> sdks, String sdkVersion) {
        SessionParameters p = new SessionParameters();
        String packageName = AppInfo.getPackageName(context);
        p.values.put(LogUtils.Constants.APP_TOKEN, appToken);
        p.values.put(LogUtils.Constants.SDK_VERSION, sdkVersion);
        p.values.put(LogUtils.Constants.PLATFORM, "2");
        p.values.put(LogUtils.Constants.DEVICE_ID, info.getDeviceId());
        p.values.put(LogUtils.Constants.DEVICE_MODEL, info.getDeviceModel());
        p.values.put(LogUtils.Constants.OS_VERSION, info.getOsVersion());
        p.values.put(LogUtils.Constants.APP_PACKAGE, packageName);
        p.values.put("versionCode", String.valueOf(AppInfo.getVersionCode(context)));
        p.values.put("versionName", AppInfo.getVersionName(context));
        // The app name is sent only when a package manager is given, and sdks only when a set is
        // given.
        if (pm != null) {
            p.values.put("appName", AppInfo.getAppName(pm, packageName));
        }
        if (sdks != null) {
            p.values.put("sdks", StringUtils.join(sdks));
        }
        // Drops every entry whose value is null, so missing device or app details leave their key
        // out of requests.
        p.values.values().removeAll(Collections.singleton(null));
        return p;
    }

    /** A fresh map each call, for the caller to add to. */
    public Map<String, String> toMap() {
        // A copy, so a caller's additions never reach the shared values.
        return new HashMap<>(values);
    }

    public HttpParams toStartRequest(UserConfig userConfig, Session session, CustomEventRecorder recorder, boolean powered, long freeDisk, Encryption encryption, boolean noUpgrade, boolean forceStart) {
        HttpParams params = new HttpParams(toMap());
        params.put("userOptions", new JSONObject(userConfig.getValues()).toString());
        params.put("userId", recorder.getUserId());
        params.put("sessionAttributes", recorder.getAttributes().toString());
        params.put("powered", String.valueOf(powered));
        params.put("freeDisk", String.valueOf(freeDisk));
        // True only when there is a policy and it encrypts logs or screenshots. A null encryption
        // or a null policy gives false.
        params.put("encrypted", String.valueOf(encryption != null && encryption.getPolicy() != null
                && (encryption.getPolicy().shouldEncryptLogs() || encryption.getPolicy().shouldEncryptScreenshots())));
        // True when the caller asks for it or the user config sets disableUpdates; the default is
        // false.
        params.put("noUpgrade", String.valueOf(noUpgrade || userConfig.getBoolean("disableUpdates", false)));
        params.put("forceStart", String.valueOf(forceStart));
        // 0 means no earlier start: a new Session before start. A successor built from a closed
        // session keeps that session's start time, so it is sent here.
        if (session.getStartTime() != 0) {
            params.put("previousSessionStartTime", String.valueOf(session.getStartTime()));
        }
        return params;
    }
}
