package com.lanviza.events;

import android.util.Base64;

/**
 * A log line whose text is encrypted (sent as Base64).
 */
public class EncryptedLogEvent extends Event {
    public EncryptedLogEvent(double timestamp, String level, String tag, byte[] encryptedText) {
        // The event shares LogEvent's type; encryptedText takes the place of text in the data.
        super(LogEvent.TYPE);
        data.put("timestamp", timestamp);
        data.put("level", level);
        data.put("tag", tag);
        // NO_WRAP keeps the Base64 on one line, with no line breaks.
        data.put("encryptedText", Base64.encodeToString(encryptedText, Base64.NO_WRAP));
    }
}
