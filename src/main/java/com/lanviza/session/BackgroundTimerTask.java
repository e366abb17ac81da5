package com.lanviza.session;

import com.lanviza.queue.EventQueue;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Ends the session when the app stays in the background past the session's background timeout.
 */
class BackgroundTimerTask extends TimerTask {
    static final int BACKGROUND_STOP_EVENT = 19;

    private final Session session;
    private final Timer timer;
    private final EventQueue eventQueue;
    private final SessionTimeoutTask sessionTimeoutTask;

    BackgroundTimerTask(Session session, Timer timer, EventQueue eventQueue, SessionTimeoutTask sessionTimeoutTask) {
        this.session = session;
        this.timer = timer;
        this.eventQueue = eventQueue;
        this.sessionTimeoutTask = sessionTimeoutTask;
    }

    /** Ends the session (once; later runs find it inactive). */
    @Override
    public void run() {
        // The active check and the close happen as one step under the session's lock, so the stop
        // event is queued at most once.
        synchronized (session) {
            if (!session.isActive()) {
                return;
            }
            // Queued while the session is still active.
            eventQueue.addEvent(BACKGROUND_STOP_EVENT);
            if (sessionTimeoutTask != null) {
                sessionTimeoutTask.cancel();
            }
            session.close();
        }
        // Stops the whole timer, not only this task.
        timer.cancel();
    }

    @Override
    public boolean cancel() {
        // Cancelling this task also cancels its timer and everything scheduled on it.
        timer.cancel();
        return super.cancel();
    }
}
