package com.lanviza.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AutoUpdateTest extends SdkTestSupport {
    private Activity activity;

    private AlertDialog offer() throws InterruptedException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The server offers version 1.1 for the "update-app" token.
        sdk.begin(activity, "update-app");
        await("offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(states.contains("update available"));
        assertEquals("1.1", offeredUpdate.versionName);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anAcceptedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        offer().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("installer", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file handed to the installer must have exactly the bytes the server serves.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/builds/update-app-1.1.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        assertTrue(states.contains("download started"));
        // A session still starts after the download is handed to the installer.
        await("session without upgrade", () -> started() == 1);
    }

    @Test
    public void aDismissedOfferRestartsTheSessionWithoutUpgrade() throws Exception {
        offer().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await("restart", () -> started() == 1);
        assertTrue(states.contains("update dismissed"));
        // The restarted session's start request carries noUpgrade "true".
        assertEquals("true", server.sessions().get(0).startRequest.get("noUpgrade"));
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        AlertDialog offer = offer();
        // Closing the server before the offer is accepted makes the download fail.
        server.close();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("failure", () -> states.contains("download failed"));
    }
}
