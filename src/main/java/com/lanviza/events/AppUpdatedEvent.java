package com.lanviza.events;

/**
 * The app runs a newer version code than in its last session.
 */
public class AppUpdatedEvent extends Event {
    public AppUpdatedEvent() {
        // The type is 30, and the event carries no data.
        super(30);
    }
}
