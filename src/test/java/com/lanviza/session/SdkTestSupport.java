package com.lanviza.session;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.lanviza.SessionStateListener;
import com.lanviza.modules.crash.CrashHandler;
import com.lanviza.platform.ui.Overlays;
import com.lanviza.session.update.AutoUpdateInfo;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import lanviza.server.LanvizaServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

/**
 * Starts the server replacement and a SessionController pointed at it, as an app would.
 */
public abstract class SdkTestSupport {
    protected LanvizaServer server;
    protected Application app;
    protected SessionController sdk;
    /**
     * Listener callbacks can come from SDK threads while await polls on the test thread, hence a
     * concurrent list and a volatile field.
     */
    protected final List<String> states = new CopyOnWriteArrayList<>();
    protected volatile AutoUpdateInfo offeredUpdate;

    @Before
    public void startServerAndSdk() throws Exception {
        server = LanvizaServer.start();
        app = RuntimeEnvironment.getApplication();
        // Without INTERNET the SDK cannot reach the local server.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        sdk = new SessionController();
        sdk.setServerUrl("http://" + server.getAddress());
        sdk.addSessionStateListener(new SessionStateListener() {
            public void onSessionStarted(String url) { states.add("started " + url); }
            public void onSessionFailed() { states.add("failed"); }
            public void onSessionStopped() { states.add("stopped"); }
            public void onNoAutoUpdateAvailable() { states.add("no update"); }
            public void onAutoUpdateAvailable(AutoUpdateInfo update) { offeredUpdate = update; states.add("update available"); }
            public void onAutoUpdateDismissed() { states.add("update dismissed"); }
            public void onAutoUpdateDownloadStarted() { states.add("download started"); }
            public void onAutoUpdateDownloadFailed() { states.add("download failed"); }
        });
    }

    @After
    public void stopServer() {
        // Real draw traversals are a global setting switched on by drawForReal, so they are reset
        // for later tests.
        if (ShadowView.useRealGraphics()) {
            ShadowView.setUseRealDrawTraversals(false);
        }
        sdk.stop();
        // The crash handler is installed process-wide, so it is removed after every test.
        CrashHandler.uninstall();
        server.close();
    }

    /**
     * PixelCopy waits for a real draw (native graphics). An app's own, here empty, indicator keeps
     * the blinking dot, whose endless animation would hold the main looper, off the screen.
     */
    protected void drawForReal() {
        ShadowView.setUseRealDrawTraversals(true);
        sdk.overlayIndicator = new Overlays.Indicator() {
            @Override
            public void show() {
            }
        };
    }

    /** Waits (10 s at most) for the condition, running the main looper and its clock meanwhile. */
    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Each pass moves the main looper's clock 20 ms and sleeps 20 ms so other threads can
        // progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Begins a session with the app token and waits until the server has started it. */
    protected LanvizaServer.Session begin(String appToken) throws InterruptedException {
        // Counted before beginning, so earlier starts in the same test don't satisfy the wait.
        long before = started();
        sdk.begin(app, appToken);
        await("session start", () -> started() > before);
        return server.session(sdk.getSession().getSessionToken());
    }

    /** How many sessions the listeners heard start. */
    protected long started() {
        return states.stream().filter(s -> s.startsWith("started")).count();
    }

    /** Events of the type the server holds for the session, after sending what is queued. */
    protected List<org.json.JSONObject> sentEvents(LanvizaServer.Session session, int type) throws InterruptedException {
        await("event " + type, () -> {
            // Flushed on every pass, because events may still be queued and unsent.
            sdk.eventQueue.flush();
            return !session.events(type).isEmpty();
        });
        return session.events(type);
    }
}
