package com.lanviza;

import com.lanviza.session.update.AutoUpdateInfo;

/**
 * Hears how sessions start, fail and stop, and what becomes of an offered update.
 */
public interface SessionStateListener {
    void onSessionStarted(String sessionUrl);

    void onSessionFailed();

    void onSessionStopped();

    /**
     * The last five callbacks report the fate of an offered update, not of the session.
     */
    void onNoAutoUpdateAvailable();

    void onAutoUpdateAvailable(AutoUpdateInfo update);

    void onAutoUpdateDismissed();

    void onAutoUpdateDownloadStarted();

    void onAutoUpdateDownloadFailed();
}
