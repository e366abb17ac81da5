package com.lanviza.modules.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.lanviza.LogTags;
import com.lanviza.core.ScreenshotRequest;
import com.lanviza.core.SessionInfo;
import com.lanviza.core.events.LogLevel;
import com.lanviza.events.DeviceStateEvent;
import com.lanviza.library.http.HttpParams;
import com.lanviza.library.http.ResponseCallback;
import com.lanviza.lifecycle.LifecycleModule;
import com.lanviza.options.SessionOptions;
import com.lanviza.queue.EventQueue;
import com.lanviza.screenshot.ExternalScreenshotProvider;
import com.lanviza.screenshot.ScreenshotCallback;
import com.lanviza.screenshot.ScreenshotCapturer;
import com.lanviza.screenshot.ScreenshotListener;
import com.lanviza.screenshot.ScreenshotProvider;
import com.lanviza.util.views.HiddenRegions;
import com.lanviza.util.views.ScreenshotResult;
import com.lanviza.util.views.ViewElement;
import com.lanviza.utils.crypto.Encryption;
import com.lanviza.utils.tasks.Pausable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Captures the current activity's window on the main thread each time it runs and sends the frame,
 * its hidden regions blacked out, to the session's server; queues event 14 for each frame sent. An
 * app that draws its own frames sets a callback and hands them in with addBitmap.
 */
public class ScreenshotTask extends java.util.TimerTask implements Pausable, ScreenshotListener {
    static final int FRAME_EVENT = 14;
    /** A capture taking longer than this stops the task. */
    static final long SLOW_CAPTURE_MS = 2000;
    private static final int JPEG_QUALITY = 80;

    public interface Listener {
        void onNetworkUnavailable();

        void onSlowScreenshot(long time);

        void onScreenshotTaken(int imageBytes);
    }

    private final EventQueue eventQueue;
    private final SessionOptions options;
    private final SessionInfo info;
    private final LifecycleModule lifecycle;
    private final Listener listener;
    private final ScreenshotCapturer capturer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile ScreenshotProvider provider;
    private volatile Encryption encryption;
    private volatile boolean paused;
    private volatile boolean capturing;
    private volatile boolean discardCapture;
    private ScreenshotCallback oneShot;

    public ScreenshotTask(EventQueue eventQueue, SessionOptions options, SessionInfo info, LifecycleModule lifecycle, Listener listener) {
        this.eventQueue = eventQueue;
        this.options = options;
        this.info = info;
        this.lifecycle = lifecycle;
        this.listener = listener;
        this.capturer = new ScreenshotCapturer(info.getHiddenViews(), this);
        this.provider = capturer;
    }

    /** Takes one screenshot now and sends it as a frame. */
    public static void capture(SessionInfo info, LifecycleModule lifecycle) {
        capture(info, lifecycle, null);
    }

    /** Takes one screenshot now; with a callback it goes there (null when there is none) instead. */
    public static void capture(SessionInfo info, LifecycleModule lifecycle, ScreenshotCallback callback) {
        ScreenshotTask task = new ScreenshotTask(info.getEventQueue(), info.getSessionOptions(), info, lifecycle, new Listener() {
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onSlowScreenshot(long time) {
            }

            @Override
            public void onScreenshotTaken(int imageBytes) {
            }
        });
        task.setEncryption(info.getEncryption());
        task.oneShot = callback;
        if (!task.captureCurrentActivity() && callback != null) {
            callback.onScreenshotCompleted(null);
        }
    }

    @Override
    public void run() {
        if (!paused && !capturing && options.isScreenshotsEnabled()) {
            captureCurrentActivity();
        }
    }

    private boolean captureCurrentActivity() {
        final Activity activity = lifecycle == null ? null : lifecycle.getCurrentActivity();
        if (activity == null) {
            return false;
        }
        capturing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    provider.takeScreenshot(new View[]{activity.getWindow().getDecorView()}, new ScreenshotRequest());
                } catch (Throwable t) {
                    capturing = false;
                    Log.e(LogTags.TAG, "Screenshot failed", t);
                }
            }
        });
        return true;
    }

    @Override
    public void onScreenshotCaptured(Bitmap bitmap, HiddenRegions hiddenRegions, Set<String> webRects, List<ViewElement> elements, long duration) {
        capturing = false;
        if (oneShot != null) {
            oneShot.onScreenshotCompleted(new ScreenshotResult(bitmap, hiddenRegions, webRects, elements, duration));
            return;
        }
        if (discardCapture) {
            // a view was hidden while this frame was taken
            discardCapture = false;
            return;
        }
        if (duration > SLOW_CAPTURE_MS) {
            listener.onSlowScreenshot(duration);
            return;
        }
        if (bitmap != null) {
            send(bitmap, hiddenRegions);
        }
    }

    @Override
    public void onExternalScreenshotCaptured(Bitmap bitmap, long duration) {
        capturing = false;
        if (bitmap != null) {
            send(bitmap, null);
        }
    }

    @Override
    public void onLog(LogLevel level, String message) {
        Log.println(level == LogLevel.E ? Log.ERROR : level == LogLevel.W ? Log.WARN : Log.DEBUG, LogTags.TAG, message);
    }

    private void send(Bitmap bitmap, HiddenRegions hiddenRegions) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
        byte[] frame = jpeg.toByteArray();
        boolean encrypted = false;
        Encryption e = encryption;
        try {
            if (e != null && e.getPolicy().shouldEncryptScreenshots()) {
                frame = e.encrypt(frame);
                encrypted = true;
            }
        } catch (Exception ex) {
            Log.e(LogTags.TAG, "Could not encrypt screenshot, not sent", ex);
            return;
        }
        final double timestamp = (System.currentTimeMillis() - info.getSessionStartTime()) / 1000.0;
        final int size = frame.length;
        HttpParams params = new HttpParams();
        params.put("sessionToken", info.getSession().getSessionToken());
        params.put("timestamp", String.valueOf(timestamp));
        params.put("encrypted", String.valueOf(encrypted));
        if (hiddenRegions != null) {
            params.put("hiddenRegions", hiddenRegions.toJson().toString());
        }
        params.put("screenshot", new ByteArrayInputStream(frame));
        info.getSession().getHttpClient().addScreenshot(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                eventQueue.add(new DeviceStateEvent(FRAME_EVENT, Collections.singletonMap("timestamp", timestamp)));
                listener.onScreenshotTaken(size);
            }

            @Override
            public void onFailure(Throwable t, String response) {
                listener.onNetworkUnavailable();
            }
        });
    }

    public void setEncryption(Encryption encryption) {
        this.encryption = encryption;
    }

    /** With a callback, frames come from the app through addBitmap; the callback is asked for each. */
    public void setCallback(Runnable callback) {
        provider = callback == null ? capturer : new ExternalScreenshotProvider(callback, capturer, this);
    }

    public void addBitmap(Bitmap bitmap) {
        ScreenshotProvider p = provider;
        if (p instanceof ExternalScreenshotProvider) {
            ((ExternalScreenshotProvider) p).onCaptured(bitmap);
        }
    }

    public void setRectsProvider(Consumer<Consumer<Rect[]>> rectsProvider) {
        capturer.setRectsProvider(rectsProvider);
    }

    /** A frame being taken while a view is hidden may still show it, so it is dropped. */
    public void onHiddenViewsChanged() {
        if (capturing) {
            discardCapture = true;
        }
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void unpause() {
        paused = false;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }
}
