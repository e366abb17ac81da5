package com.lanviza.util.strings;

/**
 * User-facing texts for a screenshot that ran out of memory or failed.
 */
public class ErrorMessages {
    public static final String OUT_OF_MEMORY = "Not enough memory for a screenshot";
    public static final String SCREENSHOT_FAILED = "Screenshot failed";
}
