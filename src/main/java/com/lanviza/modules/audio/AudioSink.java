package com.lanviza.modules.audio;

import com.lanviza.AudioSample;
import com.lanviza.core.SessionInfo;
import com.lanviza.events.DeviceStateEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Queues the audio levels the app hands in (event 20), stamped in seconds since session start.
 */
public class AudioSink {
    static final int AUDIO_EVENT = 20;

    private final SessionInfo info;

    public AudioSink(SessionInfo info) {
        this.info = info;
    }

    public void add(AudioSample sample) {
        Map<String, Object> data = new HashMap<>();
        data.put("level", sample.level);
        // For example, a sample taken 2500 ms after start gives 2.5, and samples from before start
        // give negative values.
        data.put("timestamp", (sample.time - info.getSessionStartTime()) / 1000.0);
        info.getEventQueue().add(new DeviceStateEvent(AUDIO_EVENT, data));
    }
}
