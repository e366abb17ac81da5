package com.lanviza.scheduling;

import java.util.TimerTask;

/**
 * Maps cancelTask onto TimerTask.cancel, so a Timer skips later runs.
 */
public abstract class CancelableTimerTask extends TimerTask implements Cancelable {
    @Override
    public void cancelTask() {
        this.cancel();
    }
}
