package com.lanviza.options;

import java.util.Map;
import java.util.Set;

/**
 * The session's options: names the server enables ("screenshots", "logcat", …) and named values
 * ("logcatLines=500", "maxSessionLength=600"), after the app's overrides.
 */
public class SessionOptions {
    static final int DEFAULT_LOGCAT_LINES = 1000;

    private final Set<String> enabled;
    private final Map<String, String> values;

    SessionOptions(Set<String> enabled, Map<String, String> values) {
        this.enabled = enabled;
        this.values = values;
    }

    public boolean isEnabled(String option) {
        return enabled.contains(option);
    }

    public boolean isRecordingEnabled() {
        return isEnabled("recording");
    }

    public boolean isBackgroundRecordingEnabled() {
        return isEnabled("background");
    }

    public boolean isShakeFeedbackEnabled() {
        return isEnabled("shake");
    }

    public boolean isScreenshotsEnabled() {
        return isEnabled("screenshots");
    }

    public boolean isLogcatEnabled() {
        return isEnabled("logcat");
    }

    /** The most log lines a session sends. */
    public int getLogcatFilter() {
        String lines = values.get("logcatLines");
        return lines == null ? DEFAULT_LOGCAT_LINES : Integer.parseInt(lines);
    }

    public boolean isCpuMonitoringEnabled() {
        return isEnabled("cpu");
    }

    public boolean isMemoryMonitoringEnabled() {
        return isEnabled("memory");
    }

    public boolean isBandwidthMonitoringEnabled() {
        return isEnabled("bandwidth");
    }

    public boolean isPhoneSignalMonitoringEnabled() {
        return isEnabled("phone");
    }

    public boolean isWifiMonitoringEnabled() {
        return isEnabled("wifi");
    }

    public boolean isActivityMonitoringEnabled() {
        return isEnabled("activity");
    }

    public boolean isBatteryMonitoringEnabled() {
        return isEnabled("battery");
    }

    public boolean isMetricsEnabled() {
        return isEnabled("metrics");
    }

    public boolean isNetworkTrafficEnabled() {
        return isEnabled("network");
    }

    public boolean isNetworkContentCaptureEnabled() {
        return isEnabled("networkContent");
    }

    /** Seconds a session may last, or -1 for no limit. */
    public long getMaxSessionLength() {
        String seconds = values.get("maxSessionLength");
        return seconds == null ? -1L : (long) Float.parseFloat(seconds);
    }
}
