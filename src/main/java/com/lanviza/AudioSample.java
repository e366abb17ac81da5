package com.lanviza;

/**
 * One audio level reading an app hands to the session: when (epoch milliseconds) and how loud (0 to 1).
 */
public class AudioSample {
    public final long time;
    /**
     * No range check is made, so a level outside 0 to 1 is kept as given.
     */
    public final float level;

    public AudioSample(long time, float level) {
        this.time = time;
        this.level = level;
    }
}
