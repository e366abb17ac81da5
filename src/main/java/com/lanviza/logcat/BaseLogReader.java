/*
 * Base for the reader threads that pull this process's log output and hand each entry to a
 * LogSink. The constructor records the calling process's pid and uid and kills processes with that
 * uid, all before the thread is started. Subclasses use the pid to keep only their own entries.
 * pause, unpause and terminate only flip the volatile flags, so a subclass's run loop must poll
 * paused and stopRequested itself, and a change takes effect at its next check. LogEntry is the
 * record subclasses fill while parsing and then unpack into the sink.
 */
package com.lanviza.logcat;

import android.util.Log;

import com.lanviza.LogTags;
import com.lanviza.utils.process.ProcessUtils;
import com.lanviza.utils.tasks.Pausable;
import com.lanviza.utils.tasks.Stoppable;

import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * Base class for all Android log readers.
 */
public abstract class BaseLogReader extends Thread implements Stoppable, Pausable {

    /**
     * Base thread name.
     */
    protected static final String THREAD_NAME = "lanviza-log";

    /**
     * Session pid.
     */
    protected int pid;

    /**
     * Session uid.
     */
    protected int uid;

    /**
     * True if has read any lines.
     */
    protected boolean hasReadLines = false;

    /**
     * Log sink.
     */
    protected LogSink sink;

    /**
     * Pause indicator.
     */
    protected volatile boolean paused = false;

    /**
     * Stop signal indicator.
     */
    protected volatile boolean stopRequested = false;

    /**
     * Default constructor.
     *
     * @param s Log sink.
     */
    public BaseLogReader(LogSink s) {
        super();
        sink = s;
        setName(THREAD_NAME);
        // Subclasses compare pid against each entry's emitting process; uid only drives the
        // process kill below.
        pid = android.os.Process.myPid();
        uid = android.os.Process.myUid();

        // kill every process with same uid as lanviza mobile SDK
        this.killStaleProcesses(uid);
    }

    @Override
    public void terminate() {
        stopRequested = true;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void unpause() {
        paused = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    static class LogEntry {
        long timestamp;
        String level;
        String tag;
        String pid;
        String text;

        @Override
        public String toString () {
            // A fresh formatter per call keeps this method free of shared SimpleDateFormat state,
            // which that class does not make thread-safe; the long timestamp is formatted as epoch
            // milliseconds in the default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");
            String timestampStr = dateFormat.format(timestamp);

            StringBuilder sb = new StringBuilder();
            sb.append("LogEntry:");
            sb.append("\n\ttimestamp = ").append(timestamp).append(" (").append(timestampStr).append(")");
            sb.append("\n\tlevel = ").append(level);
            sb.append("\n\ttag = ").append(tag);
            sb.append("\n\tpid = ").append(pid);
            sb.append("\n\ttext = ").append(text);
            return sb.toString();
        }
    }

    /**
     * pids is a comma-separated list. Each entry gets kill -9, and an exec failure is logged
     * without stopping the rest.
     */
    private void killProcessesOfUid(int uid) {
        String pids = ProcessUtils.getPidsForUid(uid);
        if (pids != null) {
            String[] arr = pids.split(",");
            for (int i = 0; i < arr.length; i++) {
                try {
                    Runtime.getRuntime().exec("kill -9 " + arr[i]);
                } catch (IOException ioex) {
                    Log.e(LogTags.TAG, "E", ioex);
                }
            }
        }
    }

    private void killStaleProcesses(int uid) {
        for (String p : ProcessUtils.getPids()) {
            // Integer.valueOf throws NumberFormatException for a non-numeric pid entry, which is
            // not caught here and so escapes the constructor.
            if (ProcessUtils.isProcessOfUid(Integer.valueOf(p), uid)) {
                try {
                    Runtime.getRuntime().exec("kill -9 " + p);
                } catch (IOException ioex) {
                    Log.e(LogTags.TAG, "E", ioex);
                }
            }
        }
    }

}
