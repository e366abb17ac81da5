package com.lanviza.events;

/**
 * The manifest lacks the SDK's feedback activity.
 */
public class MissingActivityEvent extends Event {
    public MissingActivityEvent() {
        // The type is 12, with no data.
        super(12);
    }
}
