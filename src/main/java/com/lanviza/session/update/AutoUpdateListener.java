package com.lanviza.session.update;

/**
 * Hears what becomes of an offered update. The reason codes of onUpdateFinished are listed here.
 */
public interface AutoUpdateListener {
    /** The download failed: network error or an error answer. */
    int REASON_DOWNLOAD_FAILED = 0;
    /** The download could not be stored on the device. */
    int REASON_STORAGE_UNAVAILABLE = 1;
    /** The user chose not to update. */
    int REASON_DISMISSED = 2;
    /** The offer was cancelled (back key, touch outside). */
    int REASON_CANCELLED = 3;
    /** The new build was handed to the system installer. */
    int REASON_INSTALLER_STARTED = 4;
    /** The offer named no download URL. */
    int REASON_NO_DOWNLOAD_URL = 5;
    /** There was no activity to show the offer over. */
    int REASON_NO_ACTIVITY = 6;
    /** The downloaded file was empty. */
    int REASON_EMPTY_DOWNLOAD = 7;

    /**
     * reason is one of the REASON_ codes above. A new outcome needs a value distinct from all of
     * them.
     */
    void onUpdateFinished(int reason);

    /**
     * Called when the user accepts, before the URL and storage checks. It can be followed by
     * REASON_NO_DOWNLOAD_URL or REASON_STORAGE_UNAVAILABLE with no download made.
     */
    void onDownloadStarted();
}
