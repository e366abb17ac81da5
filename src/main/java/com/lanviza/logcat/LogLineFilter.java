/*
 * Drops known noisy log lines by running each line through fixed checks in order, returning false
 * at the first match and true when none match. Tag checks come first. Text checks that apply only
 * under the System.out or libc-netbsd tags follow. Last come the prefix, substring and suffix
 * lists, applied under every tag. All matching is exact and case-sensitive.
 */
package com.lanviza.logcat;

import com.lanviza.LogEventFilter;

/**
 * accept returns false for lines to drop. tag and text must be non-null, or the comparisons throw
 * NullPointerException.
 */
public class LogLineFilter implements LogEventFilter {

    // use this tag to discard an event from logs
    public static final String DISCARD_TAG = "TS_DISCARD_TEST";

    /**
     * Of these tags, libc, dalvikvm, memmalloc and NativeCrypto drop every line; libc-netbsd and
     * System.out only decide which extra text checks run.
     */
    private static final String LIBC_TAG = "libc";
    private static final String DALVIK_TAG = "dalvikvm";
    private static final String MEMMALLOC_TAG = "memmalloc";
    private static final String NATIVE_CRYPTO_TAG = "NativeCrypto";
    private static final String LIBC_NETBSD_TAG = "libc-netbsd";
    private static final String SYSTEM_OUT_TAG = "System.out";

    /**
     * Matched with startsWith, so "ViewPostIme pointer 1" also drops a line that continues past
     * those characters.
     */
    private static final String[] PREFIX_FILTERS = new String[] {
        "[CDS]connect[collector",
        "[CDS]rx timeout:",
        "[Posix_connect Debug]Process",
        "getaddrinfo() getuid():",
        "getaddrinfo() uid prop:",
        "getaddrinfo( app_uid:",
        "ViewPostIme pointer 0", "ViewPostIme pointer 1",
    };

    private static final String[] CONTAINS_FILTERS = new String[] {
        "RegisterTcmMonitor from: org.apache.http.impl.conn.TcmIdleTimerMonitor",
        "[OkHttp] sendRequest<<", "[OkHttp] sendRequest>>",
        "gba_cipher_suite:TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
        "get result from proxy >>"
    };

    private static final String[] SUFFIX_FILTERS = new String[] {
        "lb.vendor.example get result from proxy gai_error = 0",
    };

    private static final String[] DETACH_SUFFIXES = new String[] {
        "calls detatch()",
    };

    private static final String[] SB_CONTAINS_FILTERS = new String[] {
        "(HTTPLog)-Static: isSBSettingEnabled",
        "(ApacheHTTPLog):isShipBuild",
        "(ApacheHTTPLog):isSBSettingEnabled",
        "(ApacheHTTPLog):getDebugLevel",
        "(ApacheHTTPLog):Smart Bonding Setting is",
    };

    /**
     * Compared with equals, so a System.out line must be exactly one of these;
     * "propertyValue:false " with a trailing space is kept.
     */
    private static final String[] VALUE_FILTERS = new String[] {
        "propertyValue:false",
        "core_booster, getBoosterConfig = false",
    };

    @Override
    public boolean accept(String level, String tag, String text) {
        // A line tagged DISCARD_TAG is always dropped, whatever its text.
        if (tag.equals(DALVIK_TAG) || tag.equals(LIBC_TAG) || tag.equals(MEMMALLOC_TAG) || tag.equals(NATIVE_CRYPTO_TAG) || tag.equals(DISCARD_TAG)) {
            return false;
        }

        if (tag.equals(SYSTEM_OUT_TAG)) {
            for (String check : VALUE_FILTERS) {
                if (text.equals(check)) {
                    return false;
                }
            }

            for (String check : DETACH_SUFFIXES) {
                if (text.endsWith(check)) {
                    return false;
                }
            }

            for (String check : SB_CONTAINS_FILTERS) {
                if (text.contains(check)) {
                    return false;
                }
            }
        }

        if (tag.equals(LIBC_NETBSD_TAG)) {
            // Other libc-netbsd lines fall through to the general lists below.
            if (text.startsWith("[getaddrinfo]:")) {
                return false;
            }
        }

        // Reached by lines under any tag that passed the earlier checks, including System.out
        // lines.
        for (String check : PREFIX_FILTERS)
            if (text.startsWith(check))
                return false;

        for (String check : CONTAINS_FILTERS)
            if (text.contains(check))
                return false;

        for (String check : SUFFIX_FILTERS)
            if (text.endsWith(check))
                return false;

        return true;
    }

}
