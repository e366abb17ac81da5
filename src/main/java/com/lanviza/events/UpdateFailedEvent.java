package com.lanviza.events;

/**
 * An offered update ended without installing; reason is an AutoUpdateListener code.
 */
public class UpdateFailedEvent extends Event {
    public UpdateFailedEvent(int reason) {
        // The type is 31; the reason is stored as given, unchecked.
        super(31);
        data.put("reason", reason);
    }
}
