package com.lanviza.modules.core;

import android.content.Context;

import com.lanviza.core.LifecycleModule;
import com.lanviza.core.SessionInfo;
import com.lanviza.upload.FileUploader;

import java.io.File;

import org.json.JSONObject;

/**
 * Owns one FileUploader per session, so its five-file cap and offline state are per session, and
 * hands it the session hooks and attached files.
 */
public class CoreModule extends LifecycleModule {
    private final SessionInfo info;
    private FileUploader uploader;

    public CoreModule(SessionInfo info) {
        this.info = info;
    }

    /**
     * The uploader is made on first use, so a hook after onSessionStopped gets a fresh one for the
     * next session.
     */
    private synchronized FileUploader uploader() {
        if (uploader == null) {
            uploader = new FileUploader(info);
        }
        return uploader;
    }

    @Override
    public void onSessionStarted(Context context, JSONObject response) {
        uploader().onSessionStarted(context, response);
    }

    @Override
    public void onOffline() {
        uploader().onOffline();
    }

    @Override
    public synchronized void onSessionStopped() {
        // It is dropped so the next session starts with a new file cap and offline state; it is
        // not made just to stop it.
        if (uploader != null) {
            uploader.onSessionStopped();
            uploader = null;
        }
    }

    @Override
    public void upload(File file) {
        uploader().upload(file);
    }
}
