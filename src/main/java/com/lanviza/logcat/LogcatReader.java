/*
 * Starts a logcat process and reads its output line by line on this thread, turning lines from
 * this process's pid into LogEntry values for the sink. Each line is matched against a regex, and
 * its month-day timestamp is completed with the year captured at construction. Entries more than
 * five minutes old are skipped. While paused, or once maxLines entries have been sent, lines are
 * still read but discarded. If the output ends or a stop is requested before any line arrives, the
 * sink's onReadFailed is called.
 */
package com.lanviza.logcat;

import android.util.Log;

import com.lanviza.LogTags;
import com.lanviza.util.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Log reader that reads log entries using Logcat facility.
 */
public class LogcatReader extends BaseLogReader {
    protected static final String LOGCAT_THREAD_NAME = "lanviza-logcat-reader";

    private final String pidString;
    private final int year;
    private int emittedCount = 0;
    private InputStreamReader processReader;
    /**
     * A value of zero or less means no entry is ever sent, though the output is still drained.
     */
    private final int maxLines;
    private Pattern linePattern = null;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");

    /**
     * Default constructor.
     *
     * @param sink Log sink to write to.
     * @param maxLines Stop the log callback after N lines.
     */
    public LogcatReader(LogSink sink, int maxLines) {
        super(sink);
        setName(LOGCAT_THREAD_NAME);
        year = Calendar.getInstance().get(Calendar.YEAR);
        pidString = String.valueOf(pid);
        this.maxLines = maxLines;
    }

    @Override
    public void terminate() {
        super.terminate();
        if (null != processReader) {
            processReader = null;
        }
    }

    @Override
    public void run() {
        Process logcat = null;
        BufferedReader reader;

        try {
            logcat = Runtime.getRuntime().exec(LogUtils.LogcatCommands.command);
            processReader = new InputStreamReader(logcat.getInputStream());
            reader = new BufferedReader(processReader);

            while (!stopRequested) {
                String line = reader.readLine();
                if (null == line) {
                    break;
                }
                // Set for every line, parsed or not and from any pid, so onReadFailed signals only
                // that logcat produced no output at all.
                hasReadLines = true;

                if (!paused && emittedCount < maxLines) {
                    LogEntry e = parseLine(line, pidString);
                    // The cutoff is 5*60*1000 = 300000 ms before now; an unparsable timestamp
                    // becomes 0 and so always falls outside it.
                    if (null == e || e.timestamp < (System.currentTimeMillis() - 5*60*1000) ) { // let's check if it's not too old
                        continue;
                    }
                    sink.log(e.timestamp, e.level, e.tag, e.text);
                    emittedCount++;
                }

                // An interrupt during this sleep throws InterruptedException, which the outer
                // catch treats like any other failure.
                Thread.sleep(1);
            }

            if (!hasReadLines) {
                // notify fallthrough event, so we can use another log mechanism
                sink.onReadFailed();
            }

            if (null != logcat) {
                logcat.destroy();
            }

        } catch (Throwable t) {
            if (null != logcat) {
                logcat.destroy();
            }
            // Failures are only logged here; onReadFailed is not called on this path.
            Log.e(LogTags.TAG, "Throwable", t);
        }

        if (null != processReader) {
            processReader = null;
        }
    }

    private long parseTimestamp (String timestamp) {
        long result = 0;
        try {
            result = dateFormat.parse(timestamp).getTime();
        } catch (Exception ex) {
            // unparsable timestamps yield 0
        }

        return result;
    }

    LogEntry parseLine(String line, String pid) {
        LogEntry e = new LogEntry();

        if (null == linePattern) {
            // Groups are 1 time, 2 one-letter level, 3 tag, 4 pid and 5 message; a line "MM-dd
            // HH:mm:ss.SSS D/Net( 1234): ok" with real digits in the time gives pid "1234", level
            // "D", tag "Net" and text "ok".
            linePattern = Pattern.compile("^([0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}.[0-9]{3}) (\\w)/([\\s\\w\\.\\-_\\(\\)\\[\\]\\{\\}\\#\\$\\%\\^\\&\\*\\@\\<\\>\\\\\\/\\:]+)\\s*\\(\\s*(\\d+)\\s*\\):\\s?(.*)$");
        }

        Matcher m = linePattern.matcher(line);
        if (m.matches()) {
            e.pid = m.group(4);

            if (!e.pid.equals(pid)) {

                // not our pid - discard
                return null;
            }

            // Note: logcat time format does not emit year, it's just month-day. therefore we need to append it
            String timestampString = year + "-" + m.group(1);
            e.timestamp = parseTimestamp(timestampString);
            e.level = m.group(2).trim();
            e.tag = m.group(3).trim();
            e.text = m.group(5);

            return e;
        }

        return null;
    }

}
