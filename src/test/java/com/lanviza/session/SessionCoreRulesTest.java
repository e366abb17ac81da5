package com.lanviza.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanviza.UserConfig;
import com.lanviza.options.SessionOptions;
import com.lanviza.options.SessionOptionsParser;

import lanviza.server.LanvizaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionCoreRulesTest extends SdkTestSupport {

    @Test
    public void theAppsChoicesOverrideTheServersOptions() {
        UserConfig user = new UserConfig();
        user.disableOption("logcat");
        user.enableOption("wifi");
        user.disableRecording();
        user.setLengthLimit(90);
        // The server list has spaces and an empty entry: " cpu " must still enable cpu monitoring.
        // The user's limit of 90 beats maxSessionLength=600, and the disabled logcat beats the
        // server's "logcat".
        SessionOptions options = new SessionOptionsParser(user).parse("recording,logcat, cpu ,logcatLines=20,,maxSessionLength=600".split(","));
        assertFalse(options.isLogcatEnabled());
        assertFalse(options.isRecordingEnabled());
        assertTrue(options.isWifiMonitoringEnabled());
        assertTrue(options.isCpuMonitoringEnabled());
        assertEquals(20, options.getLogcatFilter());
        assertEquals(90, options.getMaxSessionLength());

        // With no options the length limit is -1 and logcat lines default to 1000.
        SessionOptions none = new SessionOptionsParser(new UserConfig()).parse(new String[0]);
        assertEquals(-1, none.getMaxSessionLength());
        assertEquals(1000, none.getLogcatFilter());
    }

    @Test
    public void theStoreKeepsTheRedirectAndVersionCodes() {
        assertEquals("https://fallback/", SessionStore.getServerUrl(app, "https://fallback/"));
        SessionStore.saveRedirect(app, "tester-1", "https://tester.example/");
        assertEquals("https://tester.example/", SessionStore.getServerUrl(app, "https://fallback/"));
        // A null redirect leaves the saved URL in place.
        SessionStore.saveRedirect(app, "tester-2", null);
        assertEquals("https://tester.example/", SessionStore.getServerUrl(app, "https://fallback/"));

        assertNull(SessionStore.getLastVersionCode(app));
        SessionStore.updateLastVersionCode(app);
        assertEquals(Long.valueOf(1), SessionStore.getLastVersionCode(app));
    }

    @Test
    public void aCrashTheHandlerWroteIsReportedOnTheNextStart() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // Cleared so that installCrashHandler starts from no handler. The finally block restores
        // the runner's handler.
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            sdk.setServerUrl("127.0.0.1:1");
            sdk.installCrashHandler(app, "demo-app");
            // Calls the installed handler directly so the test thread is not killed.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            Thread.sleep(300);
            // The server is unreachable, so the report must wait for the next start.
            assertTrue(server.crashReports().isEmpty());

            sdk.setServerUrl(server.getAddress());
            // Starting a session against a reachable server sends the stored crash report.
            begin("demo-app");
            await("pending crash report", () -> server.crashReports().size() == 1);
            LanvizaServer.Report report = server.crashReports().get(0);
            assertEquals("boom", report.fields.get("message"));
            assertTrue(report.fields.get("stackTrace").contains("IllegalStateException"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
