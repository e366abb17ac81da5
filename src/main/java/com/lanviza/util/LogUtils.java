package com.lanviza.util;

/**
 * Names shared by the log readers and the requests: the logcat command and the request and
 * response keys.
 */
public class LogUtils {

    public static class LogcatCommands {
        /** Run through PATH; "-v time" gives "MM-dd HH:mm:ss.SSS L/tag( pid): text" lines. */
        public static final String command = "logcat -v time";
    }

    /**
     * These strings must match the field names of the requests and responses exactly; renaming one
     * breaks that exchange.
     */
    public static class Constants {
        public static final String APP_TOKEN = "appToken";
        public static final String SDK_VERSION = "sdkVersion";
        public static final String PLATFORM = "platform";
        public static final String DEVICE_ID = "deviceId";
        public static final String DEVICE_MODEL = "deviceModel";
        public static final String OS_VERSION = "osVersion";
        public static final String APP_PACKAGE = "appPackage";
        public static final String STATUS_OK = "ok";
        public static final String AUTO_UPDATE_URL = "autoUpdateUrl";
    }

    /**
     * Makes a name safe to log on one line: line breaks and other control characters become "_".
     */
    public static String sanitize(String s) {
        // Example: "a\nb" becomes "a_b". A null name gives the text "null", never a null result.
        return s == null ? "null" : s.replaceAll("\\p{Cntrl}", "_");
    }
}
