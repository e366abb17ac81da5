package com.lanviza.session;

import com.lanviza.options.SessionOptions;
import com.lanviza.platform.http.HttpClient;
import com.lanviza.platform.http.HttpClientFactory;
import com.lanviza.queue.EventQueue;
import com.lanviza.utils.tasks.Pausable;
import com.lanviza.utils.tasks.Stoppable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * One recording session: its token and times, its timer and the tasks that stop and pause with it.
 */
public class Session {
    /** Used until the server sends backgroundTimeUntilStopSession. */
    static final long DEFAULT_BACKGROUND_TIMEOUT_MS = 30 * 1000;

    /**
     * Both lists are only touched inside methods synchronized on this session.
     */
    private final List<Stoppable> stoppables = new ArrayList<>();
    private final List<Pausable> pausables = new ArrayList<>();
    /**
     * Volatile so that isActive, which is not synchronized, sees close from another thread.
     */
    private volatile boolean active;
    private long startTime;
    /**
     * 0 means in the foreground; any other value is the time the app went to the background.
     */
    private long backgroundSince;
    private long backgroundTimeout = DEFAULT_BACKGROUND_TIMEOUT_MS;
    private boolean dataNetworkAvailable = true;
    private String sessionToken;
    private String sessionUrl;
    private Timer timer;
    private HttpClient httpClient;
    private EventQueue eventQueue;

    public Session() {
    }

    /**
     * A successor of a closed session: it keeps the start time, so a restart after inactivity knows
     * a session existed, and the background timeout.
     */
    public Session(Session previous) {
        // Only these two fields carry over. The token, timer, HTTP client and tasks do not, so the
        // successor needs start before use.
        startTime = previous.startTime;
        backgroundTimeout = previous.backgroundTimeout;
    }

    public synchronized void start(String token, HttpClientFactory factory, String endpointAddress) {
        sessionToken = token;
        startTime = System.currentTimeMillis();
        // A new start always begins in the foreground.
        backgroundSince = 0;
        // A daemon timer, so its thread does not keep the process alive.
        timer = new Timer("lanviza-session", true);
        httpClient = factory.create(endpointAddress);
        active = true;
    }

    /**
     * Drops the tasks of an earlier attempt before a new start.
     */
    public synchronized void reset() {
        // Leaves the timer, token and active flag as they are; only close cancels the timer.
        terminateTasks();
        pausables.clear();
    }

    /**
     * Sends what the queue holds with this session's token, then ends the session.
     */
    public synchronized void close() {
        // The flush comes first, while the session still counts as active. A second close flushes
        // nothing, because active is already false.
        if (active && eventQueue != null) {
            eventQueue.flush();
        }
        active = false;
        terminateTasks();
        pausables.clear();
        if (timer != null) {
            // After cancel, scheduling on this timer throws IllegalStateException;
            // SessionTimeoutTask catches it.
            timer.cancel();
        }
    }

    /**
     * Callers hold the lock. The list is emptied after use, so each stoppable is terminated once.
     */
    private void terminateTasks() {
        for (Stoppable s : stoppables) {
            s.terminate();
        }
        stoppables.clear();
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }

    public void setSessionUrl(String sessionUrl) {
        this.sessionUrl = sessionUrl;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isBackgrounded() {
        return backgroundSince != 0;
    }

    /** Set by the lifecycle handler when the app goes to the background and comes back. */
    void setBackgrounded(boolean backgrounded) {
        backgroundSince = backgrounded ? System.currentTimeMillis() : 0;
    }

    public long getTimeInBackground() {
        // Backgrounded at 10,000 ms and asked at 25,000 ms gives 15,000; in the foreground it
        // gives 0.
        return isBackgrounded() ? System.currentTimeMillis() - backgroundSince : 0;
    }

    public long getBackgroundTimeout() {
        return backgroundTimeout;
    }

    public void setBackgroundTimeout(long backgroundTimeout) {
        this.backgroundTimeout = backgroundTimeout;
    }

    public boolean isDataNetworkAvailable() {
        return dataNetworkAvailable;
    }

    public void setDataNetworkAvailable(boolean available) {
        dataNetworkAvailable = available;
    }

    /**
     * Tasks keep their timer schedule while paused; a SessionTimerTask skips its runs until
     * unpaused.
     */
    public synchronized void pauseTasks() {
        for (Pausable p : pausables) {
            p.pause();
        }
    }

    public synchronized void resumeTasks() {
        for (Pausable p : pausables) {
            p.unpause();
        }
    }

    public synchronized void addStoppable(Stoppable s) {
        stoppables.add(s);
    }

    public synchronized void removeStoppable(Stoppable s) {
        stoppables.remove(s);
    }

    public synchronized void addPausable(Pausable p) {
        pausables.add(p);
    }

    public synchronized void removePausable(Pausable p) {
        pausables.remove(p);
    }

    public Timer getTimer() {
        return timer;
    }

    /** The session's tasks are made with the options they need; the session itself keeps none. */
    public void setOptions(SessionOptions options) {
    }

    public void setEventQueue(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }
}
