package com.lanviza.session.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.FeedbackOptions;
import com.lanviza.FeedbackVerifier;
import com.lanviza.core.SessionInfo;
import com.lanviza.feedback.FeedbackSender;
import com.lanviza.lifecycle.LifecycleModule;
import com.lanviza.modules.screenshot.ScreenshotTask;
import com.lanviza.screenshot.ScreenshotCallback;
import com.lanviza.util.StringUtils;
import com.lanviza.util.views.ScreenshotResult;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The in-app feedback form: a dialog over the current activity with the user's text and an
 * optional reply address. What is sent is saved through FeedbackSender (with a screenshot of the
 * screen taken before the form opened) and then sent. Shaking the device opens it while shake
 * detection runs.
 */
public class FeedbackForm implements SensorEventListener {
    /** Acceleration, in g, above which a movement counts as a shake. */
    static final float SHAKE_THRESHOLD_G = 2.5f;
    /**
     * At most one shake per second opens the form.
     */
    private static final long SHAKE_DEBOUNCE_MS = 1000;

    private final LifecycleModule lifecycle;
    private final SessionInfo info;
    private final SensorManager sensors;
    /**
     * Dialog work is posted to the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Default options until setOptions is called.
     */
    private FeedbackOptions options = new FeedbackOptions.Builder().build();
    private FeedbackVerifier verifier;
    private volatile boolean shakeDetectionRunning;
    private volatile boolean pending;
    private boolean forceSessionStart;
    private long lastShake;
    private AlertDialog dialog;

    public FeedbackForm(LifecycleModule lifecycle, SessionInfo info, Context context, SensorManager sensors) {
        this.lifecycle = lifecycle;
        this.info = info;
        this.sensors = sensors;
    }

    public void setOptions(FeedbackOptions options) {
        this.options = options;
    }

    public void setVerifier(FeedbackVerifier verifier) {
        this.verifier = verifier;
    }

    /** Takes over a form the user asked for that could not be shown yet. */
    public void copyStateFrom(FeedbackForm old) {
        if (old != null) {
            // Only the pending request and its flag carry over; options, verifier and shake
            // detection do not.
            pending = old.pending;
            forceSessionStart = old.forceSessionStart;
        }
    }

    public void startShakeDetection() {
        Sensor accelerometer = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Nothing happens while detection already runs, so the listener is never registered twice.
        // If registerListener fails, the flag stays false and a later call tries again.
        if (accelerometer != null && !shakeDetectionRunning) {
            shakeDetectionRunning = sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stopShakeDetection() {
        if (shakeDetectionRunning) {
            // Unregisters this listener from every sensor.
            sensors.unregisterListener(this);
            shakeDetectionRunning = false;
        }
    }

    public boolean isShakeDetectionRunning() {
        return shakeDetectionRunning;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Acceleration magnitude in g, about 1 at rest. Readings of (24, 5, 5) m/s² give sqrt(626)
        // / 9.81 ≈ 2.55, which counts as a shake.
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // lastShake starts at 0, so the first strong movement always counts.
        if (g > SHAKE_THRESHOLD_G && now - lastShake > SHAKE_DEBOUNCE_MS) {
            lastShake = now;
            // A shake never forces a session start.
            show(false);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public boolean isVisible() {
        return dialog != null && dialog.isShowing();
    }

    /** True when the user asked for the form and it waits for an activity to show over. */
    public boolean isPending() {
        return pending;
    }

    /**
     * Shows the form over the current activity, or keeps it pending until there is one.
     * forceSessionStart asks the server to start a session for this feedback when none is active.
     */
    public void show(boolean forceSessionStart) {
        // Stored before the activity check, so a pending request keeps it for the later show.
        this.forceSessionStart = forceSessionStart;
        final Activity activity = lifecycle == null ? null : lifecycle.getCurrentActivity();
        if (activity == null) {
            // Nothing shows the form by itself later; some caller must call show again, and
            // copyStateFrom carries the request over.
            pending = true;
            return;
        }
        pending = false;
        // A screenshot is taken only when enabled and a session is active. A null result gives a
        // form without an image.
        if (options.isScreenshotEnabled() && info.isSessionActive()) {
            ScreenshotTask.capture(info, lifecycle, new ScreenshotCallback() {
                @Override
                public void onScreenshotCompleted(ScreenshotResult result) {
                    showDialog(activity, result == null ? null : result.bitmap);
                }
            });
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    showDialog(activity, null);
                }
            });
        }
    }

    public void dismiss() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void showDialog(Activity activity, final Bitmap screenshot) {
        // A second show while the form is up, or over a finishing activity, does nothing.
        if (isVisible() || activity.isFinishing()) {
            return;
        }
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText text = new EditText(activity);
        text.setHint("Your feedback");
        text.setMinLines(3);
        form.addView(text);
        final EditText email = new EditText(activity);
        email.setHint("Your email (optional)");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The email field always exists but is added only when enabled. When hidden, its text is
        // empty, which check and send treat as no address.
        if (options.isEmailFieldEnabled()) {
            form.addView(email);
        }
        final TextView error = new TextView(activity);
        form.addView(error);

        dialog = new AlertDialog.Builder(activity)
                .setTitle(options.getTitle())
                .setView(form)
                .setPositiveButton("Send", null)
                .setNegativeButton("Cancel", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String refusal = check(text.getText().toString(), email.getText().toString());
                        if (refusal != null) {
                            // A refused entry keeps the dialog open with the reason shown.
                            error.setText(refusal);
                            return;
                        }
                        send(text.getText().toString(), email.getText().toString(), screenshot);
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /** The reason to refuse the entry, or null. */
    String check(String text, String email) {
        // Text of only whitespace is refused. The email is checked only when given, and the
        // verifier only after both checks pass.
        if (text.trim().isEmpty()) {
            return "Please enter your feedback.";
        }
        if (!email.isEmpty() && !StringUtils.isValidEmail(email)) {
            return "Please enter a valid email address.";
        }
        return verifier == null ? null : verifier.verify(text, email);
    }

    private void send(String text, String email, Bitmap screenshot) {
        Map<String, String> metadata = new HashMap<>();
        metadata.put("text", text);
        if (!email.isEmpty()) {
            metadata.put("email", email);
        }
        metadata.put("token", info.getAppToken());
        // Whole seconds: 12,345 ms gives 12.
        metadata.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        metadata.put("forceSessionStart", String.valueOf(forceSessionStart));
        metadata.put("sessionAttributes", info.getSessionAttributes().toString());
        // The session token is included only for an active session that has one.
        if (info.isSessionActive() && info.getSession().getSessionToken() != null) {
            metadata.put("sessionToken", info.getSession().getSessionToken());
        }
        byte[] png = null;
        if (screenshot != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless; the quality argument does not apply to it.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            png = out.toByteArray();
        }
        // The feedback is saved to the files directory first, and the send works from that
        // directory.
        FeedbackSender.saveFeedback(metadata, png, info.getFilesDirectory());
        FeedbackSender.sendFeedback(info.getFilesDirectory(), info.getHttpClient());
    }
}
