package com.lanviza;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the app chose through the SDK's setters and begin's options. Its choices override the
 * server's session options (SessionOptionsParser) and go with the start request.
 */
public class UserConfig {
    /**
     * Every value is kept as text: booleans and numbers are stored as strings and parsed on read.
     */
    private final Map<String, String> values = new HashMap<>();
    private final Set<String> enabledOptions = new HashSet<>();
    private final Set<String> disabledOptions = new HashSet<>();
    /**
     * This stays null until setLengthLimit is called.
     */
    private Float lengthLimit;

    public synchronized void setOptions(Map<String, String> options) {
        if (options != null) {
            // putAll merges: keys set earlier, whether by setters or an earlier call, are
            // overwritten, and the rest stay.
            values.putAll(options);
        }
    }

    public synchronized String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        String value = values.get(key);
        // Any value other than "true" (case ignored) reads as false, not as the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized void enableOption(String key) {
        // A key sits in at most one of the two sets.
        disabledOptions.remove(key);
        enabledOptions.add(key);
    }

    public synchronized void disableOption(String key) {
        enabledOptions.remove(key);
        disabledOptions.add(key);
    }

    /** Sets the option mode, for example "override", sent to the server with the start request. */
    public synchronized void setOptionMode(String mode) {
        values.put("optionMode", mode);
    }

    /**
     * This method is not synchronized itself, since disableOption takes the lock.
     */
    public void disableRecording() {
        disableOption("recording");
    }

    public void disableFeedback() {
        disableOption("shake");
        disableOption("feedback");
    }

    public synchronized void disableReporting() {
        values.put("enableCrashReporter", "false");
    }

    public synchronized void enableReporting() {
        values.put("enableCrashReporter", "true");
    }

    public synchronized void disableUpdates() {
        values.put("disableUpdates", "true");
    }

    /** Session length limit in seconds. */
    public synchronized void setLengthLimit(float seconds) {
        lengthLimit = seconds;
    }

    public synchronized Float getLengthLimit() {
        return lengthLimit;
    }

    public synchronized void setRecordingOptions(String quality, String mode, float scale) {
        values.put("recordingQuality", quality);
        values.put("recordingMode", mode);
        // The scale is stored as text; for example, 0.5f becomes "0.5".
        values.put("recordingScale", String.valueOf(scale));
    }

    public synchronized Set<String> getEnabledOptions() {
        // A copy is returned, so callers can't change the config or see later changes.
        return new HashSet<>(enabledOptions);
    }

    public synchronized Set<String> getDisabledOptions() {
        return new HashSet<>(disabledOptions);
    }

    public synchronized Map<String, String> getValues() {
        return new HashMap<>(values);
    }
}
