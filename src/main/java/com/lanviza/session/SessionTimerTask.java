package com.lanviza.session;

import com.lanviza.utils.tasks.Pausable;
import com.lanviza.utils.tasks.Stoppable;

import java.util.TimerTask;

/**
 * A periodic session task that skips its runs while paused and ends with the session.
 */
abstract class SessionTimerTask extends TimerTask implements Stoppable, Pausable {
    /**
     * Volatile because pause and unpause come from other threads while the timer thread reads the
     * flag.
     */
    private volatile boolean paused;

    abstract void tick();

    @Override
    public final void run() {
        // A paused run is skipped, not delayed; the fixed schedule goes on.
        if (!paused) {
            tick();
        }
    }

    @Override
    public void terminate() {
        // TimerTask.cancel stops all future runs; a run already in progress finishes.
        cancel();
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void unpause() {
        paused = false;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }
}
