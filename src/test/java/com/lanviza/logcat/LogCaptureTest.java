package com.lanviza.logcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogCaptureTest {

    /**
     * Both callbacks are synchronized because the reader delivers from its own thread, while the
     * test reads the fields after join.
     */
    static class RecordingSink implements LogSink {
        final List<String> lines = new ArrayList<>();
        int failures;

        @Override
        public synchronized void log(long time, String level, String tag, String text) {
            lines.add(level + "/" + tag + ": " + text);
        }

        @Override
        public synchronized void onReadFailed() {
            failures++;
        }
    }

    /**
     * Writes the given text to the file named by LANVIZA_DEVICE_LOG, then runs a reader and waits
     * at most 10 s for it to finish.
     */
    private static RecordingSink readDeviceLog(String deviceLog) throws Exception {
        Files.write(new File(System.getenv("LANVIZA_DEVICE_LOG")).toPath(), deviceLog.getBytes(StandardCharsets.UTF_8));
        RecordingSink sink = new RecordingSink();
        LogcatReader reader = new LogcatReader(sink, 100);
        reader.start();
        reader.join(10000);
        return sink;
    }

    @Test
    public void logcatReaderDeliversThisProcessesRecentLinesOnly() throws Exception {
        long now = System.currentTimeMillis();
        int pid = android.os.Process.myPid();
        // Two lines must be dropped: one from another pid (pid + 4242) and one stamped 10 minutes
        // ago.
        RecordingSink sink = readDeviceLog(
                now + "\t" + pid + "\tI\tMyApp\tuser tapped buy\n"
                        + now + "\t" + (pid + 4242) + "\tW\tOtherApp\tnot ours\n"
                        + (now - 10 * 60 * 1000) + "\t" + pid + "\tD\tMyApp\ttoo old\n"
                        + now + "\t" + pid + "\tE\tMyApp\tpayment failed\n");

        assertEquals(List.of("I/MyApp: user tapped buy", "E/MyApp: payment failed"), sink.lines);
        assertEquals(0, sink.failures);
    }

    @Test
    public void logcatReaderReportsFailureWhenLogcatGivesNothing() throws Exception {
        // An empty log gives no lines and exactly one onReadFailed call.
        RecordingSink sink = readDeviceLog("");
        assertTrue(sink.lines.isEmpty());
        assertEquals(1, sink.failures);
    }

    @Test
    public void lineFilterDropsNoisyTagsAndTexts() {
        LogLineFilter filter = new LogLineFilter();
        assertTrue(filter.accept("I", "MyApp", "propertyValue:false"));
        assertFalse(filter.accept("I", "dalvikvm", "GC freed"));
        assertFalse(filter.accept("I", LogLineFilter.DISCARD_TAG, "x"));
        assertFalse(filter.accept("I", "System.out", "propertyValue:false"));
        assertFalse(filter.accept("I", "System.out", "view calls detatch()"));
        assertFalse(filter.accept("I", "libc-netbsd", "[getaddrinfo]: host"));
        assertTrue(filter.accept("I", "libc-netbsd", "other"));
        assertFalse(filter.accept("I", "Any", "getaddrinfo() uid prop: 1"));
        assertFalse(filter.accept("I", "Any", "x [OkHttp] sendRequest>> y"));
        assertFalse(filter.accept("I", "Any", "q lb.vendor.example get result from proxy gai_error = 0"));
    }

    @Test
    public void logcatLineParsesFieldsAndDropsOtherPids() {
        LogcatReader reader = new LogcatReader(new RecordingSink(), 1);
        // The pid inside "(  123)" is padded with spaces and still matches "123". The tag keeps
        // its dot, the text keeps its own ": ", and ".123" becomes the timestamp's milliseconds.
        BaseLogReader.LogEntry e = reader.parseLine("03-04 05:06:07.123 W/My.Tag(  123): text: here", "123");
        assertEquals("W", e.level);
        assertEquals("My.Tag", e.tag);
        assertEquals("text: here", e.text);
        assertEquals(123, e.timestamp % 1000);
        assertNull(reader.parseLine("03-04 05:06:07.123 W/My.Tag(  124): text", "123"));
        assertNull(reader.parseLine("not a log line", "123"));
    }

    @Test
    public void rawLogEntryParsesPidTimePriorityTagAndMessage() {
        byte[] tag = "Tag\0".getBytes(StandardCharsets.US_ASCII);
        byte[] msg = "hello\n\0".getBytes(StandardCharsets.US_ASCII);
        int payload = 1 + tag.length + msg.length;
        // The header is 20 bytes, with the payload length in byte 0. The payload is 1 + 4 + 7 =
        // 12, so one byte holds it. The pid is in bytes 4-5, seconds in 12-15 and nanoseconds in
        // 16-19, all little-endian. The priority byte comes next, then the NUL-terminated tag and
        // message.
        byte[] buf = new byte[20 + payload];
        buf[0] = (byte) payload;
        buf[4] = 0x39; buf[5] = 0x30; // pid 12345
        int secs = 1500000000, nanos = 250000000;
        for (int i = 0; i < 4; i++) {
            buf[12 + i] = (byte) (secs >>> (8 * i));
            buf[16 + i] = (byte) (nanos >>> (8 * i));
        }
        buf[20] = 6; // E
        System.arraycopy(tag, 0, buf, 21, tag.length);
        System.arraycopy(msg, 0, buf, 21 + tag.length, msg.length);

        LogFileReader reader = new LogFileReader(new RecordingSink());
        BaseLogReader.LogEntry e = reader.parseEntry(buf, buf.length, 12345);
        assertEquals("12345", e.pid);
        // 1500000000 s * 1000 + 250000000 ns / 1000000 = 1500000000250 ms.
        assertEquals(1500000000250L, e.timestamp);
        assertEquals("E", e.level);
        assertEquals("Tag", e.tag);
        // The message's trailing newline and NUL are not part of the text.
        assertEquals("hello", e.text);
        // The same entry is dropped when another pid is asked for.
        assertNull(reader.parseEntry(buf, buf.length, 54321));
    }
}
