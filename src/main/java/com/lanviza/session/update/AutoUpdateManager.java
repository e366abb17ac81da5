package com.lanviza.session.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lanviza.library.http.ResponseCallback;
import com.lanviza.platform.http.HttpClient;

import java.io.File;

import org.json.JSONObject;

/**
 * Asks the user over the current activity to install the offered build; on yes downloads it and
 * hands it to the system installer. Every outcome ends in one onUpdateFinished.
 */
public class AutoUpdateManager implements AutoUpdater {
    static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final AutoUpdateListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is set when a response arrives and read on the main thread.
     */
    private volatile AutoUpdateInfo update;
    private volatile boolean updating;

    public AutoUpdateManager(AutoUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isUpdating() {
        return updating;
    }

    @Override
    public void setUpdateInfo(JSONObject response) {
        JSONObject offer = response.optJSONObject("update");
        // A response without "update" clears any earlier offer.
        update = offer == null ? null : new AutoUpdateInfo(offer);
    }

    @Override
    public AutoUpdateInfo getAvailableUpdate() {
        return update;
    }

    @Override
    public void attach(final Activity activity, String activityName) {
        // Reported at once, without touching updating.
        if (activity == null) {
            listener.onUpdateFinished(AutoUpdateListener.REASON_NO_ACTIVITY);
            return;
        }
        // Set before the post, so isUpdating is true while the offer waits to show; finish clears
        // it.
        updating = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog offer = new AlertDialog.Builder(activity)
                        .setTitle("Update available")
                        .setMessage(update == null || update.versionName == null ? "A newer version of this app is available."
                                : "Version " + update.versionName + " is available. " + update.notes)
                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int w) {
                                download(activity);
                            }
                        })
                        .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int w) {
                                finish(AutoUpdateListener.REASON_DISMISSED);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface d) {
                                finish(AutoUpdateListener.REASON_CANCELLED);
                            }
                        })
                        .create();
                offer.show();
            }
        });
    }

    private void download(final Activity activity) {
        listener.onDownloadStarted();
        String url = update == null ? null : update.downloadUrl;
        // An empty URL counts as no URL.
        if (url == null || url.isEmpty()) {
            finish(AutoUpdateListener.REASON_NO_DOWNLOAD_URL);
            return;
        }
        File dir = activity.getCacheDir();
        // Creates the cache directory when it is missing. If it is not a directory and cannot be
        // made, the download stops.
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            finish(AutoUpdateListener.REASON_STORAGE_UNAVAILABLE);
            return;
        }
        // A fixed name: each download overwrites the previous file.
        final File apk = new File(dir, "lanviza-update.apk");
        new HttpClient(url).download(url, apk, new ResponseCallback() {
            @Override
            public void onSuccess(String path) {
                // A success with a zero-length file still counts as a failed update.
                if (apk.length() == 0) {
                    finish(AutoUpdateListener.REASON_EMPTY_DOWNLOAD);
                    return;
                }
                final Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(apk), APK_MIME_TYPE);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The installer is started on the main thread, and the outcome is reported after
                // startActivity returns.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.startActivity(install);
                        finish(AutoUpdateListener.REASON_INSTALLER_STARTED);
                    }
                });
            }

            @Override
            public void onFailure(Throwable t, String response) {
                finish(AutoUpdateListener.REASON_DOWNLOAD_FAILED);
            }
        });
    }

    private void finish(int reason) {
        // Cleared before the listener runs, so the listener sees isUpdating as false.
        updating = false;
        listener.onUpdateFinished(reason);
    }
}
