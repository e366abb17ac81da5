package com.lanviza.session;

import com.lanviza.SessionStateListener;
import com.lanviza.options.SessionOptions;
import com.lanviza.queue.EventQueue;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Ends a session once it has run in the foreground for the options' maximum length. Time in the
 * background does not count: cancel keeps what is left, reschedule goes on from there.
 */
class SessionTimeoutTask {
    static final int LENGTH_LIMIT_EVENT = 36;

    interface Listener {
        void onTimeout();
    }

    private final EventQueue eventQueue;
    private final Timer timer;
    private final Listener listener;
    private long remainingMs;
    private long startedAt;
    private TimerTask task;

    SessionTimeoutTask(EventQueue eventQueue, SessionOptions options, Timer timer, List<SessionStateListener> stateListeners, Listener listener) {
        // The option is in seconds: 600 gives 600,000 ms.
        this(eventQueue, options.getMaxSessionLength() * 1000, timer, listener);
    }

    private SessionTimeoutTask(EventQueue eventQueue, long remainingMs, Timer timer, Listener listener) {
        this.eventQueue = eventQueue;
        this.remainingMs = remainingMs;
        this.timer = timer;
        this.listener = listener;
    }

    synchronized void start() {
        startedAt = System.currentTimeMillis();
        task = new TimerTask() {
            @Override
            public void run() {
                // The event is queued before the listener runs.
                eventQueue.addEvent(LENGTH_LIMIT_EVENT);
                listener.onTimeout();
            }
        };
        try {
            // A negative delay makes schedule throw, so a used-up remainder fires at once instead.
            timer.schedule(task, Math.max(0, remainingMs));
        } catch (IllegalStateException e) {
            // the session's timer was cancelled: the session is over
        }
    }

    synchronized void cancel() {
        // cancel returns true only when it stopped a run that had not happened yet. Only then is
        // the elapsed time subtracted: 600,000 ms left, cancelled 200,000 ms after start, leaves
        // 400,000. After the task has fired, the remainder is unchanged.
        if (task != null && task.cancel()) {
            remainingMs -= System.currentTimeMillis() - startedAt;
        }
        task = null;
    }

    /** A new task for the time left, started now. */
    SessionTimeoutTask reschedule() {
        cancel();
        SessionTimeoutTask next = new SessionTimeoutTask(eventQueue, remainingMs, timer, listener);
        next.start();
        return next;
    }
}
