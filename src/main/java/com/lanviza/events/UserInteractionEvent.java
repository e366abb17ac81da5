package com.lanviza.events;

import com.lanviza.UserInteractionKind;

import java.util.Map;

/**
 * A user interaction the app reports; its meta data must be named text values.
 */
public class UserInteractionEvent extends Event {
    public UserInteractionEvent(UserInteractionKind kind, String name, Map<String, String> args) throws UnsupportedMetaDataException {
        super(26);
        // kind must not be null, since name() would throw.
        data.put("kind", kind.name());
        data.put("name", name);
        if (args != null) {
            for (Map.Entry<String, String> e : args.entrySet()) {
                // A null key or value throws before args is stored, so no event is made at all.
                if (e.getKey() == null || e.getValue() == null) {
                    throw new UnsupportedMetaDataException("Meta data needs a name and a value: " + e);
                }
            }
            // The map itself is stored, not copied, so later changes to it show in the event.
            data.put("args", args);
        }
    }

    public static class UnsupportedMetaDataException extends Exception {
        public UnsupportedMetaDataException(String message) {
            super(message);
        }
    }
}
