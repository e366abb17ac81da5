package com.lanviza.logcat;

import android.util.Log;

import com.lanviza.LogTags;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Log reader that uses system log to retrieve log entries.
 */
public class LogFileReader extends BaseLogReader {
    protected static final String LOGFILE_THREAD_NAME = "lanviza-logfile-reader";
    public static final String LOG_PATH = "/dev/log/main";
    private static final int HEADER_SIZE = 20;
    private static final int BUFFER_SIZE = 4096;
    private static final String[] LEVELS = new String[] { "V", "V", "V", "D", "I", "W", "E", "A" };

    private int readCount = 0;
    private FileInputStream logStream;

    private final AtomicBoolean watchdogFired = new AtomicBoolean(false);

    /**
     * Watchdog, run once 2000 ms after reading starts. If no read has returned by then it stops
     * the loop and closes the stream so a blocked read ends. It then reports failure.
     * watchdogFired keeps this report and the one in run's catch block from both reaching the
     * sink.
     */
    private TimerTask watchdogTask = new TimerTask() {
        @Override
        public void run() {

            if(readCount == 0) {
                Log.d(LogTags.TAG, "Logfile watchdog woke up, and no logs were read");
                LogFileReader.this.terminate();
                try {
                    // close stream
                    logStream.close();
                } catch (Throwable ex) {
                    // ignore
                }

                // emit error
                if (watchdogFired.compareAndSet(false, true)) {
                    sink.onReadFailed();
                }
            }
        }
    };

    /**
     * Default constructor.
     *
     * @param sink Sink to write log entries to.
     */
    public LogFileReader(LogSink sink) {
        super(sink);
        setName(LOGFILE_THREAD_NAME);
    }

    /**
     * Returns the index of the first zero byte in [startIndex, endIndex), or -1 if there is none.
     */
    private int indexOfNull (byte[] data, int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; i++) {
            if (data[i] == 0) return i;
        }
        return -1;
    }

    @Override
    public void run() {

        byte[] buffer = new byte[BUFFER_SIZE];
        Timer timer = null;

        try {

            // The stream is opened before the watchdog is scheduled, so the watchdog's close never
            // sees a null stream.
            logStream = new FileInputStream(LOG_PATH);

            timer = new Timer("lanviza-log-watchdog");

            // make sure we get some logs and not spinning forever
            timer.schedule(watchdogTask, 2000);

            int len;
            while (!stopRequested) {
                // While paused nothing is read from the stream; the flag is checked again once a
                // second.
                if (paused) {
                    Thread.sleep(1000);
                    continue;
                }

                // Blocking call (until log file is readable)
                len = logStream.read(buffer);
                // A negative count means end of stream. A stream closed by the watchdog makes read
                // throw instead, which goes to the catch block.
                if (len < 0) {
                    Log.e(LogTags.TAG, "Can't read from Android log file ");
                    break;
                }

                // Every read counts, even one that gives no entry for this process, so the
                // watchdog only fires when nothing arrived at all.
                readCount++;

                // Each read is parsed as one entry starting at offset 0 of the buffer.
                LogEntry e = parseEntry(buffer, len, this.pid);
                if (e != null) {
                    sink.log(e.timestamp, e.level, e.tag, e.text);
                }

            }

            if (null != logStream) {
                try {
                    logStream.close();
                } catch (IOException e) {
                    Log.e(LogTags.TAG, "IOException", e);
                }
            }

            watchdogTask.cancel();
            timer.cancel();

        } catch (Throwable ex) {
            if (null != logStream) {
                try {
                    logStream.close();
                } catch (IOException e) {
                    Log.e(LogTags.TAG, "IOException", e);
                }
            }

            if (null != timer) {
                watchdogTask.cancel();
                timer.cancel();
            }

            if (watchdogFired.compareAndSet(false, true)) {
                sink.onReadFailed();
            }
        }

    }

    /**
     * Parses a raw bytes into entry object.
     * If the entry was emitted by another process, will return null.
     * @param buffer  Buffer to parse.
     * @param len  Number of bytes to parse from buffer.
     * @param thisPid LanviZa mobile SDK process id.
     * @return  A new LogEntry or null.
     */
    LogEntry parseEntry(byte[] buffer, int len, int thisPid) {
        // Note: here len = bytes left in buffer from THIS message
        //       pos = message start location in buffer.

        LogEntry rv = new LogEntry();

        int pos = 0;
        // 32-bit little-endian value at offsets 4..7, compared with thisPid. For example, bytes 39
        // 30 00 00 give 0x3039 = 12345. Entries with any other value give null.
        int emittingPid = ((buffer[ pos + 4 ] & 0xff) << 0)
                | ((buffer[ pos + 5 ] & 0xff) << 8)
                | ((buffer[ pos + 6 ] & 0xff) << 16)
                | ((buffer[ pos + 7 ] & 0xff) << 24);

        if( emittingPid != thisPid ) {
            return null;
        }
        else {
            rv.pid = String.valueOf(emittingPid);
        }

        // Seconds at offsets 12..15 and nanoseconds at 16..19, both little-endian. For example,
        // 1500000000 s and 250000000 ns give 1500000000250 ms.
        long timestampSecs = ((buffer[ pos + 12 ] & 0xff) << 0)
                | ((buffer[ pos + 13 ] & 0xff) << 8)
                | ((buffer[ pos + 14 ] & 0xff) << 16)
                | ((buffer[ pos + 15 ] & 0xff) << 24);
        long tsNsecs = ((buffer[ pos + 16 ] & 0xff) << 0)
                | ((buffer[ pos + 17 ] & 0xff) << 8)
                | ((buffer[ pos + 18 ] & 0xff) << 16)
                | ((buffer[ pos + 19 ] & 0xff) << 24);

        // round the timestamp to millis
        rv.timestamp = (timestampSecs * 1000L) + (tsNsecs / 1000000L);

        byte prio  = 0;

        // 16-bit little-endian length at offsets 0..1. Tag and message are searched only up to
        // HEADER_SIZE + msgLen.
        int msgLen = ((buffer[ pos ] & 0xff) << 0) | ((buffer[ pos + 1 ] & 0xff) << 8);

        // The priority byte follows the 20-byte header directly, and the tag starts on the next
        // byte.
        prio  = buffer[ pos + HEADER_SIZE     ];

        int tagStart = pos + HEADER_SIZE + 1;
        int tagEnd   = indexOfNull(buffer, tagStart, pos + HEADER_SIZE + msgLen);
        int msgStart = tagEnd + 1;
        int msgEnd   = indexOfNull(buffer, msgStart, pos + HEADER_SIZE + msgLen);
        // With no terminating zero inside the payload, the message runs to len - 1, which leaves
        // out the last byte read.
        if( msgEnd == -1 ) {
            msgEnd = len - 1;
        }

        // Message at msgStart..msgEnd-1 may end with a trailing newline.  Fix that.
        if( msgEnd > 0 && buffer[ msgEnd - 1 ] == (byte) '\n' )
            msgEnd--;

        rv.tag = new String( buffer, tagStart, tagEnd - tagStart );
        rv.text = new String( buffer, msgStart, msgEnd - msgStart );

        // priorities beyond the table fall back to debug
        if( prio < LEVELS.length )
            rv.level = LEVELS[prio];
        else
            rv.level = "D";

        return rv;
    }

}
