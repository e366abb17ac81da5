package com.lanviza.utils.tasks;

/**
 * A session task that pauses while the app is paused or in the background.
 */
public interface Pausable {
    /**
     * Called when the app pauses or goes to the background; unpause reverses it.
     */
    void pause();

    void unpause();

    boolean isPaused();
}
