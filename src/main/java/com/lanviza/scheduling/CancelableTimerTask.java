package com.lanviza.scheduling;

import java.util.TimerTask;

/**
 * Maps cancel2 onto TimerTask.cancel, so a Timer skips later runs.
 */
public abstract class CancelableTimerTask extends TimerTask implements Cancelable {
    @Override
    public void cancel2() {
        this.cancel();
    }
}
