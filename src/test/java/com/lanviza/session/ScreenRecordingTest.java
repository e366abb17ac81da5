package com.lanviza.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import com.lanviza.util.views.ViewUtils;

import java.util.function.Consumer;

import lanviza.server.LanvizaServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenRecordingTest extends SdkTestSupport {
    private View shown;
    private View secret;

    @Before
    public void recordWithPixelCopy() {
        drawForReal();
    }

    /** The content is set while the activity is created, before a capture can reach it. */
    private Activity showScreen() throws InterruptedException {
        // Only created, so the content is in place before start and resume.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        shown = new View(activity);
        shown.setBackgroundColor(Color.WHITE);
        secret = new View(activity);
        secret.setBackgroundColor(Color.WHITE);
        layout.addView(shown, new LinearLayout.LayoutParams(200, 200));
        layout.addView(secret, new LinearLayout.LayoutParams(200, 200));
        activity.setContentView(layout);
        controller.start().postCreate(null).resume().visible();
        // Waits for layout so the bounds read from the views are real.
        await("layout", () -> secret.getHeight() == 200);
        return activity;
    }

    private static Bitmap lastFrame(LanvizaServer.Session session) {
        byte[] jpeg = session.screenshots.get(session.screenshots.size() - 1);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    private static int brightness(Bitmap frame, Rect r) {
        int pixel = frame.getPixel(r.centerX(), r.centerY());
        // Mean of the three channels, 0-255: above 200 counts as white and below 30 as blacked
        // out.
        return (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
    }

    @Test
    public void framesReachTheServerWithHiddenViewsBlackedOut() throws Exception {
        sdk.begin(app, "demo-app");
        showScreen();
        // Hidden only after the screen is shown.
        sdk.hideView(secret);
        await("session", () -> started() == 1);
        LanvizaServer.Session session = server.session(sdk.getSession().getSessionToken());

        // Waiting past the first frame lets one be taken after the view was hidden.
        await("frame", () -> session.screenshots.size() > 1);
        Bitmap frame = lastFrame(session);
        assertTrue(brightness(frame, ViewUtils.getBoundsOnScreen(shown)) > 200);
        assertTrue(brightness(frame, ViewUtils.getBoundsOnScreen(secret)) < 30);
        assertTrue(sentEvents(session, 14).size() > 0);
    }

    @Test
    public void rectsFromTheAppsProviderAreBlackedOut() throws Exception {
        LanvizaServer.Session session = begin("demo-app");
        showScreen();
        sdk.setHiddenRectsProvider(new Consumer<Consumer<Rect[]>>() {
            @Override
            public void accept(Consumer<Rect[]> rects) {
                rects.accept(new Rect[]{ViewUtils.getBoundsOnScreen(secret)});
            }
        });
        // frames already taken or on their way may have been asked for without the provider
        int before = session.screenshots.size();
        await("frames with the provider's rects", () -> session.screenshots.size() > before + 2);
        Bitmap frame = lastFrame(session);
        assertTrue(brightness(frame, ViewUtils.getBoundsOnScreen(shown)) > 200);
        assertTrue(brightness(frame, ViewUtils.getBoundsOnScreen(secret)) < 30);
    }

    @Test
    public void aCrashIsReportedWithItsScreenshot() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // Cleared so the crash handler installs over no earlier handler. The finally block puts
        // the runner's handler back.
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            sdk.installCrashHandler(app, "demo-app");
            sdk.begin(app, "demo-app");
            showScreen();
            await("session", () -> started() == 1);
            // Calls the installed handler directly instead of throwing, so the test thread keeps
            // running.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));

            // The screenshot can arrive after the report itself, so both are awaited.
            await("crash screenshot", () -> server.crashReports().size() == 1 && server.crashReports().get(0).screenshot != null);
            LanvizaServer.Report report = server.crashReports().get(0);
            assertEquals(sdk.getSession().getSessionToken(), report.fields.get("sessionToken"));
            assertNotNull(BitmapFactory.decodeByteArray(report.screenshot, 0, report.screenshot.length));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
