package com.lanviza.events;

/**
 * An event that is only its type number.
 */
public class SimpleEvent extends Event {
    public SimpleEvent(int type) {
        // Any type number is accepted, and the data stays empty.
        super(type);
    }
}
