package com.lanviza.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanviza.utils.android.AppInfo;

import org.json.JSONObject;

/**
 * What the SDK keeps between sessions, in the app's shared preferences: the options and latest
 * version of the last server response, session tokens per process, version codes, the tester
 * redirect and credentials.
 */
public class SessionStore {
    /**
     * A private preferences file. Renaming this or any key below loses the values already stored
     * under the old name.
     */
    private static final String PREFS = "lanviza";
    private static final String OPTIONS = "options";
    private static final String LATEST_VERSION = "latestVersion";
    private static final String LAST_VERSION_CODE = "lastVersionCode";
    private static final String UPDATED_VERSION = "updatedVersion";
    private static final String SERVER_URL = "serverUrl";
    private static final String TESTER_ID = "testerId";
    private static final String SECRET = "secret";
    private static final String REDIRECT_TESTER_ID = "redirectTesterId";
    /**
     * The process name is appended to this prefix, so each process keeps its own token and none
     * overwrites another's.
     */
    private static final String SESSION_TOKEN = "sessionToken.";

    private final SharedPreferences prefs;

    public SessionStore(Context context, JSONObject response, String serverUrl) {
        prefs = prefs(context);
        // Overwrites both values with the response's on every construction. A response without
        // options stores "", and one without latestVersion stores 0. apply updates memory at once
        // and writes to disk in the background.
        prefs.edit()
                .putString(OPTIONS, response.optString(OPTIONS, ""))
                .putInt(LATEST_VERSION, response.optInt(LATEST_VERSION, 0))
                .apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getOptions() {
        // null only when nothing was ever stored; after construction it is at least "".
        return prefs.getString(OPTIONS, null);
    }

    public int getLatestVersion() {
        return prefs.getInt(LATEST_VERSION, 0);
    }

    public String getPreviousSessionToken(String processName) {
        return prefs.getString(SESSION_TOKEN + processName, null);
    }

    public void saveSessionToken(String token, String processName) {
        prefs.edit().putString(SESSION_TOKEN + processName, token).apply();
    }

    public void setCredentials(int testerId, String secret) {
        prefs.edit().putInt(TESTER_ID, testerId).putString(SECRET, secret).apply();
    }

    public static String getCachedOptions(Context context) {
        return prefs(context).getString(OPTIONS, null);
    }

    public static int getLatestVersion(Context context) {
        return prefs(context).getInt(LATEST_VERSION, 0);
    }

    /** The version code stored by the last session, or null before the first. */
    public static Long getLastVersionCode(Context context) {
        SharedPreferences p = prefs(context);
        // contains tells a stored 0 apart from a value never stored.
        return p.contains(LAST_VERSION_CODE) ? p.getLong(LAST_VERSION_CODE, 0) : null;
    }

    public static void updateLastVersionCode(Context context) {
        // Stores the version code now running as a long.
        prefs(context).edit().putLong(LAST_VERSION_CODE, AppInfo.getVersionCode(context)).apply();
    }

    /** The version code that was running when an update was offered. */
    public static void setUpdatedVersion(Context context, int versionCode) {
        prefs(context).edit().putInt(UPDATED_VERSION, versionCode).apply();
    }

    /** The tester redirect's server URL when one was saved, else fallback. */
    public static String getServerUrl(Context context, String fallback) {
        return prefs(context).getString(SERVER_URL, fallback);
    }

    public static void saveRedirect(Context context, String testerId, String url) {
        // The tester id is always written. The URL is written only when given, so a null URL
        // leaves an earlier saved one in place.
        SharedPreferences.Editor editor = prefs(context).edit().putString(REDIRECT_TESTER_ID, testerId);
        if (url != null) {
            editor.putString(SERVER_URL, url);
        }
        editor.apply();
    }
}
