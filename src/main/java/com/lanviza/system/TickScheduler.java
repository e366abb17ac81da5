package com.lanviza.system;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.TimerTask;

import com.lanviza.internal.system.ticks.TickListener;
import com.lanviza.utils.tasks.Pausable;
import com.lanviza.utils.tasks.Stoppable;

/**
 * Scheduler engine.
 */
public class TickScheduler extends TimerTask implements Stoppable, Pausable {

    private volatile boolean stopped = false;
    private volatile boolean paused = false;
    private final List<TickListener> listeners;

    /**
     * Default constructor.
     */
    public TickScheduler() {
        super();
        listeners = new ArrayList<TickListener>();
    }

    /**
     * Adds a listener to tick events.
     *
     * @param listener Tick listener.
     */
    public void add(TickListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Removes a tick listener.
     *
     * @param listener Tick listener.
     */
    public void removeListener(TickListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void unpause() {
        paused = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    /**
     * Reports if the tick scheduler has been stopped and has no listeners left.
     *
     * @return True if the tick scheduler has been stopped and has no listeners.
     */
    public boolean isDone() {
        return stopped && listeners.size() == 0;
    }

    /**
     * Removes all of the listeners.
     */
    public void clearListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    @Override
    public void run() {
        // Ticks while paused or stopped are skipped, not queued.
        if (paused || stopped) {
            return;
        }

        // Listeners run while the lock is held. Adding or removing a listener from inside onTick
        // changes the list mid-iteration and throws ConcurrentModificationException.
        synchronized (listeners) {
            ListIterator<TickListener> i = listeners.listIterator();
            while (i.hasNext()) {
                i.next().onTick();
            }
        }
    }

    @Override
    public void terminate() {
        // A tick already running finishes first, because clearListeners waits for the lock. cancel
        // stops later runs.
        stopped = true;
        clearListeners();
        cancel();
    }

    @Override
    public boolean isPaused() {
        return paused;
    }
}
