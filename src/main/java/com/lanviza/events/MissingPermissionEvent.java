package com.lanviza.events;

/**
 * The app is not granted ACCESS_NETWORK_STATE.
 */
public class MissingPermissionEvent extends Event {
    public MissingPermissionEvent() {
        // The type is 13, with no data.
        super(13);
    }
}
