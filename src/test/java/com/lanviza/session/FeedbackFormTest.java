package com.lanviza.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviza.feedback.FeedbackSender;
import com.lanviza.util.views.ViewUtils;

import java.util.List;

import lanviza.server.LanvizaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFormTest extends SdkTestSupport {

    private AlertDialog awaitForm() throws InterruptedException {
        await("form", () -> sdk.getFeedbackForm().isVisible());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the form and presses Send; the form's message, if it stays open, is returned. */
    private String send(AlertDialog form, String text, String email) {
        // The first EditText is the feedback text and the second is the email.
        List<EditText> fields = ViewUtils.findViewsOfType(form.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText(text);
        fields.get(1).setText(email);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The message is the first non-empty TextView that is neither an input, a button nor the
        // "Send feedback" title. null means none is shown.
        for (TextView t : ViewUtils.<TextView>findViewsOfType(form.getWindow().getDecorView(), TextView.class)) {
            if (!(t instanceof EditText) && !(t instanceof Button) && t.length() > 0 && !t.getText().toString().equals("Send feedback")) {
                return t.getText().toString();
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackFromTheFormReachesTheServerWithAScreenshot() throws Exception {
        // The screenshot sent with the feedback needs real drawing.
        drawForReal();
        sdk.begin(app, "demo-app");
        // Puts an activity on screen for the session and the screenshot.
        Robolectric.buildActivity(Activity.class).setup();
        await("session", () -> started() == 1);
        sdk.openFeedbackForm();
        send(awaitForm(), "The pay button does nothing", "ana@example.com");

        await("feedback", () -> server.feedback().size() == 1);
        LanvizaServer.Report report = server.feedback().get(0);
        assertEquals("sendFeedback", report.endpoint);
        assertEquals("The pay button does nothing", report.fields.get("text"));
        assertEquals("ana@example.com", report.fields.get("email"));
        assertEquals(sdk.getSession().getSessionToken(), report.fields.get("sessionToken"));
        assertNotNull(report.screenshot);
        // The stored feedback files are removed once sent, so the count drops to 0.
        await("files sent", () -> FeedbackSender.countFeedback(app.getFilesDir().getAbsolutePath()) == 0);
    }

    private static boolean showsRecordingDot(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            // The dot is recognised as a decor child with a GradientDrawable background.
            if (decor.getChildAt(i).getBackground() instanceof GradientDrawable) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aBlinkingDotShowsWhileTheSessionRecordsUntilItEnds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.begin(activity, "demo-app");
        await("recording dot", () -> showsRecordingDot(activity));
        sdk.stop();
        await("dot removed", () -> !showsRecordingDot(activity));
    }

    @Test
    public void theFormRefusesABadAddressAndWhatTheVerifierRefuses() throws Exception {
        // The verifier returns the message to show, or null to accept.
        sdk.setFeedbackVerifier((text, email) -> text.length() < 10 ? "Too short to help us." : null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.showFeedbackForm(activity, "demo-app", false);
        AlertDialog form = awaitForm();
        assertEquals("Please enter a valid email address.", send(form, "Long enough text", "not-an-address"));
        // An empty email passes the address check; the verifier's message is what comes back.
        assertEquals("Too short to help us.", send(form, "Short", ""));
        // A refused send keeps the form open and sends nothing.
        assertTrue(form.isShowing());
        assertTrue(server.feedback().isEmpty());
    }

    @Test
    public void aShakeAboveTheThresholdShowsTheForm() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        sdk.installFeedbackHandler(app, "demo-app");
        Robolectric.buildActivity(Activity.class).setup();

        // The first reading has magnitude about 10.05 m/s², roughly gravity alone, so the form
        // stays hidden. The second is sqrt(400 + 225 + 96.04), about 26.85, and opens it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{1, 2, 9.8f}).build());
        // Lets the first event be handled before checking that no form appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sdk.getFeedbackForm().isVisible());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 15, 9.8f}).build());
        awaitForm();
    }
}
