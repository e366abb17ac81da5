package com.lanviza.modules.crash;

import android.content.Context;
import android.graphics.Bitmap;

import com.lanviza.core.LifecycleModule;
import com.lanviza.core.SessionInfo;
import com.lanviza.events.DeviceStateEvent;
import com.lanviza.library.http.HttpParams;
import com.lanviza.library.http.NamedCallback;
import com.lanviza.util.views.ScreenshotResult;
import com.lanviza.utils.errors.StackTraceUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Queues handled exceptions the app logs (event 21), and sends the screenshot taken at a crash to go
 * with the session's crash report.
 */
public class CrashModule extends LifecycleModule {
    static final int THROWABLE_EVENT = 21;

    private final SessionInfo info;

    public CrashModule(SessionInfo info) {
        this.info = info;
    }

    @Override
    public void logThrowable(Throwable error) {
        Map<String, String> data = new HashMap<>();
        // String.valueOf writes "null" when there is no message.
        data.put("message", String.valueOf(error.getMessage()));
        data.put("stackTrace", StackTraceUtils.getStackTrace(error));
        info.getEventQueue().add(new DeviceStateEvent(THROWABLE_EVENT, data));
    }

    @Override
    public void onCrashScreenshot(Context context, ScreenshotResult screenshot) {
        String token = info.getSession().getSessionToken();
        // The screenshot is sent under the session token, so without a token, a result or a
        // bitmap, nothing is sent.
        if (screenshot == null || screenshot.bitmap == null || token == null) {
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        screenshot.bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpParams params = new HttpParams();
        params.put("sessionToken", token);
        // The in-memory PNG bytes go as a stream file part.
        params.put("screenshot", new ByteArrayInputStream(png.toByteArray()));
        // The outcome is only logged, with no retry.
        info.getHttpClient().addCrashScreenshot(params, new NamedCallback("addCrashScreenshot"));
    }
}
