package com.lanviza.dispatch;

import com.lanviza.events.Event;

/**
 * Takes events for the session.
 */
public interface EventDispatcher {
    void dispatch(Event event);
}
