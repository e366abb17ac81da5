package com.lanviza;

/**
 * What kind of interaction addUserInteraction reports.
 */
public enum UserInteractionKind {
    TAP,
    LONG_PRESS,
    SWIPE,
    SCROLL,
    /**
     * UserInteractionEvent sends the constant's name(), so renaming a constant changes the data
     * sent.
     */
    TEXT_INPUT
}
