package com.lanviza.core;

import com.lanviza.options.SessionOptions;
import com.lanviza.platform.http.HttpClient;
import com.lanviza.platform.http.HttpClientFactory;
import com.lanviza.queue.EventQueue;
import com.lanviza.screenshot.HiddenViews;
import com.lanviza.session.Session;
import com.lanviza.session.SessionStore;
import com.lanviza.utils.crypto.Encryption;

import org.json.JSONObject;

/**
 * Read-only view of the running SDK that its modules and tasks get; each getter reads the current
 * value.
 */
public interface SessionInfo {
    /**
     * The time is in epoch milliseconds. AudioSink subtracts it from sample times to stamp seconds
     * since start.
     */
    long getSessionStartTime();

    SessionOptions getSessionOptions();

    String getUserId();

    /**
     * The session's token may be null; CrashModule checks for that before sending.
     */
    Session getSession();

    String getAppVersionCode();

    String getSessionUrl();

    HiddenViews getHiddenViews();

    HttpClientFactory getHttpClientFactory();

    String getAppName();

    String getFilesDirectory();

    String getUserIdentifier();

    String getAppToken();

    String getPackageName();

    boolean isSessionActive();

    String getServerUrl();

    SessionStore getSessionStore();

    JSONObject getSessionAttributes();

    boolean isCrashHandlerInstalled();

    JSONObject getDeviceData();

    String getLatestVersion();

    /**
     * Modules add their events here.
     */
    EventQueue getEventQueue();

    String getAppVersionName();

    Encryption getEncryption();

    HttpClient getHttpClient();

    String getRevision();

    String getDeviceId();

    String getDeviceModel();

    String getOsVersion();
}
