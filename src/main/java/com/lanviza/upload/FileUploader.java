/*
 * Uploads files for the session on a serial executor and reports each success as an event on the
 * session's event queue. upload passes through enqueue, which rejects files for offline mode,
 * absence, size or name count. It then reserves a sanitized, unique upload name and either runs
 * the task or holds it until a session token exists. Lifecycle callbacks run the held tasks on
 * session start, drop them when going offline, and shut the executor down on session stop. Each
 * task waits for its HTTP callback to complete before returning.
 */
package com.lanviza.upload;

import android.content.Context;
import android.util.Log;

import com.lanviza.LogTags;
import com.lanviza.core.LifecycleModule;
import com.lanviza.core.SessionInfo;
import com.lanviza.events.DeviceStateEvent;
import com.lanviza.library.http.ResponseCallback;
import com.lanviza.library.http.HttpParams;
import com.lanviza.platform.http.HttpClient;
import com.lanviza.util.LogUtils;
import com.lanviza.scheduling.SerialExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * The FileUploader component uploads files to the server.
 */
public class FileUploader extends LifecycleModule {
    /**
     * Uploads files for the current session. A file is held until a session token exists, limited
     * to 5 names and 15 MB each, and dropped once offline.
     */
    private final SessionInfo session;
    /**
     * Receives every task, either directly from enqueue or later from flushPending. It is shut
     * down by onSessionStopped.
     */
    private final SerialExecutor executor;
    /**
     * Set only by goOffline and never cleared, so after onOffline every later upload is refused.
     */
    private boolean offline;
    /**
     * Tasks queued before a session token existed. They are run on onSessionStarted and discarded on
     * onOffline.
     */
    private final ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();
    /**
     * Every upload name handed out by uniqueFileName. It is never cleared, so its size is the
     * number of files this uploader has accepted, and names are never reused.
     */
    private final HashSet<String> usedFileNames;

    public FileUploader(SessionInfo session) {
        this.session = session;
        offline = false;
        executor = new SerialExecutor(1);
        usedFileNames = new HashSet<String>();
    }

    private void shutdownExecutor() {
        executor.shutdown();
    }

    private void goOffline() {
        offline = true;
        pendingTasks.clear();
    }

    /**
     * Hands tasks over in the order they were queued, then empties the list so no task is
     * submitted twice.
     */
    private void flushPending() {
        for (Runnable pendingTask : pendingTasks) {
            executor.execute(pendingTask);
        }
        pendingTasks.clear();
    }

    @Override
    public void onSessionStarted(Context context, JSONObject o) {
        flushPending();
    }

    @Override
    public void onOffline() {
        goOffline();
    }

    @Override
    public void onSessionStopped() {
        shutdownExecutor();
    }

    /**
     * Sends one file under its unique name. failures is incremented once for each failed outcome
     * the callback or the catch sees.
     */
    private static class UploadTask implements Runnable {
        final private String fileName;
        final private File file;
        final private SessionInfo session;
        private int failures;

        UploadTask(String fileName, File file, SessionInfo session) {
            this.fileName = fileName;
            this.file = file;
            this.session = session;
            this.failures = 0;
        }

        @Override
        public void run() {
            try {
                // The client and the session token are read when the task runs, not when it was
                // created, so a held task picks up the token set at session start.
                HttpClient httpClient = session.getSession().getHttpClient();

                Log.v(LogTags.TAG, "Uploading file " + LogUtils.sanitize(file.getAbsolutePath()) + " with name " + fileName);

                HttpParams params = new HttpParams();
                params.put("file", file);
                params.put("name", fileName);
                params.put("sessionToken", session.getSession().getSessionToken());

                // run() returns only after the callback's onComplete counts the latch down. The wait has
                // no timeout, so the executor thread stays blocked until then.
                final CountDownLatch latch = new CountDownLatch(1);

                httpClient.uploadFile(params, new ResponseCallback() {
                    @Override
                    public void onSuccess(String responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            String status = jsonObject.getString("status");

                            // Only "fail" and "ok" are acted on; any other status is neither
                            // counted as a failure nor reported. A "fail" body without "message"
                            // makes getString throw, and the catch records the failure instead.
                            if (status != null && status.equals("fail")) {
                                String message = jsonObject.getString("message");
                                Log.v(LogTags.TAG, "Failed to upload file " + LogUtils.sanitize(fileName) + " because " + LogUtils.sanitize(message));
                                recordFailure();
                            }

                            // On "ok", the returned URL, the upload name and the file's current
                            // length go into an event on the session queue. A missing "url" throws
                            // and the catch counts it as a failure.
                            if (status != null && status.equals("ok")) {
                                String url = jsonObject.getString("url");
                                Log.v(LogTags.TAG, "File uploaded successfully " + LogUtils.sanitize(fileName));

                                HashMap<String, Object> metaEvent = new HashMap<String, Object>(4);
                                metaEvent.put("type", 23);
                                metaEvent.put("name", fileName);
                                metaEvent.put("url", url);
                                metaEvent.put("size", String.valueOf(file.length()));
                                session.getEventQueue().add(new DeviceStateEvent(16, metaEvent));
                            }
                        } catch (Exception ex) {
                            Log.e(LogTags.TAG, "Failed to upload meta event with url for file " + LogUtils.sanitize(fileName), ex);
                            recordFailure();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String responseBody) {
                        Log.e(LogTags.TAG, "Failed to upload file " + LogUtils.sanitize(fileName), t);
                        recordFailure();
                    }

                    @Override
                    public void onComplete() {
                        latch.countDown();
                    }
                });

                latch.await();
            } catch (Exception ex) {
                // Errors while building params or an interrupted wait are logged and counted as
                // one failure.
                Log.e(LogTags.TAG, "Failed to upload file " + LogUtils.sanitize(fileName), ex);
                recordFailure();
            }
        }

        private void recordFailure() {
            this.failures += 1;
        }
    }

    /**
     * Checks run in order, and a file rejected by any of them is logged and dropped, not held for
     * later.
     */
    private void enqueue(File file) {
        if (file == null) {
            return;
        }

        if (offline) {
            Log.v(LogTags.TAG, "Operating in offline mode. " + LogUtils.sanitize(file.getName()) + " will not be uploaded");
            return;
        }

        if (!file.exists()) {
            Log.v(LogTags.TAG, "Will not upload file " + LogUtils.sanitize(file.getName()) + ": file does not exist.");
            return;
        }

        // Limit the size of the file to upload...
        double fileSizeMB = file.length() / (1024.0 * 1024.0);

        if (fileSizeMB > 15) {
            Log.v(LogTags.TAG, "Will not upload file " + LogUtils.sanitize(file.getName()) + ": file exceeds maximum size of 15MB");
            return;
        }

        // The set grows by one for each accepted file, so after five accepted files every later
        // file stops here.
        if (usedFileNames.size() == 5) {
            Log.v(LogTags.TAG, "Will not upload file " + LogUtils.sanitize(file.getName()) + ": There is a maximum of 5 files that can be uploaded per session.");
            return;
        }

        // The name is reserved before the token check, so a task held for session start still uses
        // one of the slots.
        String uploadName = uniqueFileName(file);
        Runnable task = new UploadTask(uploadName, file, session);

        // Without a session token the upload params would lack one, so the task waits for onSessionStarted.
        if (session.getSession().getSessionToken() == null) {
            pendingTasks.add(task);
        } else {
            executor.execute(task);
        }
    }

    /**
     * If the sanitized name is taken, it tries base-0.ext, base-1.ext and so on, and keeps the
     * first free one. For example, "log.txt" becomes "log-0.txt". If every index up to 99999 is
     * taken, the last candidate tried is returned anyway.
     */
    private String uniqueFileName(File file) {
        String name = sanitizeFileName(file.getName());
        if (usedFileNames.contains(name)) {
            String base = getBaseName(name);
            String extension = getExtension(name);
            for (int i = 0; i < 100000; i++) {
                name = String.format(Locale.US, "%s-%d%s", base, i, extension); //~ file-0.ext
                if (!usedFileNames.contains(name)) {
                    break;
                }
            }
        }
        usedFileNames.add(name);
        return name;
    }

    /**
     * Returns the text before the last dot only when that dot comes after the last slash or
     * backslash, and "" otherwise. For example, "a.b/c" gives "", and so does "README", which
     * therefore sanitizes to an empty name.
     */
    private static String getBaseName(String fileName) {
        String base;
        int dot = fileName.lastIndexOf('.');
        int maxSlash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        if (dot > maxSlash) {
            base = fileName.substring(0, dot);
        } else {
            base = "";
        }
        return base;
    }

    /**
     * Returns the extension with its dot: "photo.jpg" gives ".jpg". Returns "" when no dot follows
     * the last separator.
     */
    private static String getExtension(String fileName) {
        String extension;
        int dot = fileName.lastIndexOf('.');
        int maxSlash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        if (dot > maxSlash) {
            extension = fileName.substring(dot);
        } else {
            extension = "";
        }
        return extension;
    }

    /**
     * Strips \ / : * ? " < > | from the base only and keeps the extension unchanged. For example,
     * "a:b?.txt" becomes "ab.txt".
     */
    private static String sanitizeFileName(String fileName) {
        String base = getBaseName(fileName);
        String extension = getExtension(fileName);
        base = base.replaceAll("[\\\\/:*?\"<>|]", ""); // strip illegal characters
        return String.format(Locale.US, "%s%s", base, extension);
    }

    @Override
    public void upload(File file) {
        enqueue(file);
    }
}
