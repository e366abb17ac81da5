package com.lanviza.utils.common;

public class VersionUtils {
    /** True when current is a higher version code than previous. */
    public static boolean isNewer(Long current, Long previous) {
        // The null checks come first so unboxing cannot throw. Null on either side means not
        // newer.
        return current != null && previous != null && current > previous;
    }
}
