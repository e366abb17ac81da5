package com.lanviza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.view.View;

import java.io.File;
import java.net.URI;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The SDK's public surface, implemented by SessionController.
 */
public interface SessionApi {
    void setUserId(String name);

    void log(String tag, String text);

    void prepareFeedback(Context context, String appToken);

    void stop();

    void setPublicKey(String publicKey);

    String getSessionUrl();

    void resume();

    void enableReporting();

    void enableFeature(String featureString);

    void setRecorderMode(String mode);

    void setServerUrl(String serverUrl);

    void addNamedEvent(String customEventName);

    void setOptionMode(String mode);

    void disableOption(String key);

    void setUserIdentifier(String id);

    void openFeedbackForm();

    void disableUpdates();

    void pause();

    void addHiddenWebSelector(String query);

    void installFeedbackHandler(Context context, String appToken);

    void begin(Context context, String appToken);

    /**
     * Per UserConfig, these options override the server's session options and go with the start
     * request.
     */
    void begin(Context context, String appToken, Map<String, String> options);

    boolean setAttribute(String key, String value);

    void addEvent(String eventName, Map<String, Object> attributes);

    void logThrowable(Throwable error);

    void hideView(View view);

    /**
     * UserConfig.disableFeedback turns off two option keys: "shake" and "feedback".
     */
    void disableFeedback();

    void hideView(Integer viewId);

    void sendUserFeedback(String text);

    void addScreenshot(Bitmap bitmap);

    void setScreenshotCallback(Runnable callback);

    /**
     * The supplier gets a callback and passes it the rects to hide. Because it holds the callback,
     * it may answer later.
     */
    void setHiddenRectsProvider(Consumer<Consumer<Rect[]>> supplier);

    /**
     * AudioSample time is in epoch milliseconds and its level runs from 0 to 1.
     */
    void addAudioSample(AudioSample audioSample);

    void addNetworkEvent(URI uri, String httpMethod, int statusCode, long requestTimestamp, long responseTimestamp, long requestSentBytes, long requestReceivedBytes, String source);

    /**
     * This works like the shorter overload, and also carries the headers and bodies of both
     * request and response.
     */
    void addNetworkEvent(URI uri, String httpMethod, int statusCode, long requestTimestamp, long responseTimestamp, long requestSentBytes, long requestReceivedBytes, String source, String requestHeader, byte[] requestBody, String responseHeader, byte[] responseBody);

    void disableReporting();

    void showFeedbackForm(Context context, String appToken, boolean forceSessionStart);

    void setFeedbackOptions(FeedbackOptions feedbackOptions);

    void setFeedbackVerifier(FeedbackVerifier feedbackVerifier);

    void attachFile(File file);

    void addSessionStateListener(SessionStateListener listener);

    void setEncryptionPolicy(boolean encryptLogs, boolean encryptScreenshots);

    void takeScreenshot();

    boolean isPowered(Context context);

    /**
     * In UserConfig, enabling a key removes it from the disabled set, and disabling does the
     * reverse. The last call wins.
     */
    void enableOption(String key);

    void installCrashHandler(Context context, String appToken);

    /**
     * UserConfig stores the scale as text alongside quality and mode.
     */
    void setRecordingOptions(String quality, String mode, float scale);

    void disableRecording();

    /**
     * The value is in seconds, as UserConfig.setLengthLimit takes it.
     */
    void setLengthLimit(float value);

    void getDistributionStatus(Context context, String appToken, DistributionStatusListener listener);

    void setLogEventFilter(LogEventFilter filter);

    /**
     * UserInteractionEvent refuses args that hold a null key or a null value.
     */
    void addUserInteraction(UserInteractionKind kind, String name, Map<String, String> args);

    void sendUserFeedback(Context context, String appToken, String text);

    void updateLocation(Location location);
}
