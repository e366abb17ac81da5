package com.lanviza.utils.json;

/**
 * Keys of the session start response that name a tester redirect (code 122).
 */
public class ResponseKeys {
    /**
     * These must match the response's field names exactly.
     */
    public static final String TESTER_ID = "testerId";
    public static final String TESTER_URL = "testerUrl";
}
