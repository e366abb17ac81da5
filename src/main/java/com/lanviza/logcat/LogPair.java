package com.lanviza.logcat;

/**
 * Immutable name/value pair.
 */
public class LogPair {

    /**
     * Name, never null.
     */
    public final String name;
    /**
     * Value.
     */
    public final String value;

    /**
     * Default constructor.
     *
     * @param name name, null is stored as an empty string.
     * @param value value.
     */
    public LogPair(String name, String value) {
        // Null names are stored as "", so name is never null; value may be null.
        this.name = name == null ? "" : name;
        this.value = value;
    }
}
