package com.lanviza.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanviza.DistributionStatus;
import com.lanviza.distribution.HttpDistributionChecker;
import com.lanviza.feedback.FeedbackSender;
import com.lanviza.library.http.HttpParams;
import com.lanviza.library.http.ResponseCallback;
import com.lanviza.platform.http.HttpClient;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import lanviza.server.LanvizaServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest extends SdkTestSupport {

    /**
     * Waits until the status callback has delivered a value. The AtomicReference lets the callback
     * hand the value across threads.
     */
    private DistributionStatus distributionStatus(String appToken) throws InterruptedException {
        AtomicReference<DistributionStatus> answer = new AtomicReference<>();
        sdk.getDistributionStatus(app, appToken, answer::set);
        await("distribution status", () -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void distributionStatusAnswersForKnownAndUnknownTokens() throws Exception {
        DistributionStatus known = distributionStatus("update-app");
        assertTrue(known.isEnabled());
        assertTrue(known.isAutoUpdateAvailable());
        assertTrue(known.getAutoUpdateDownloadUrl().endsWith("/builds/update-app-1.1.apk"));

        // An unknown token still gets a status object, one that reports disabled, not null: await
        // only ends on a non-null answer.
        DistributionStatus unknown = distributionStatus("no-such-app");
        assertFalse(unknown.isEnabled());
        assertFalse(unknown.isAutoUpdateAvailable());
    }

    @Test
    public void aMalformedDistributionBodyReadsAsDisabled() throws Exception {
        sdk.prepareFeedback(app, "demo-app");
        // A client whose distribution answer is HTML, not JSON. The checker must turn it into a
        // disabled status and must not fail.
        HttpClient answersHtml = new HttpClient("unused") {
            @Override
            public void getDistributionStatus(HttpParams params, ResponseCallback callback) {
                callback.onSuccess("<html>maintenance</html>");
            }
        };
        AtomicReference<DistributionStatus> answer = new AtomicReference<>();
        // No await here, because the overridden client calls back synchronously, so answer is
        // already set when fetchStatus returns.
        new HttpDistributionChecker(sdk.sessionContext, answersHtml).fetchStatus("demo-app", answer::set);
        assertFalse(answer.get().isEnabled());
    }

    @Test
    public void savedFeedbackIsSentToTheSessionOrAnonymousEndpointAndDeleted() throws Exception {
        LanvizaServer.Session session = begin("demo-app");
        String dir = app.getFilesDir().getAbsolutePath();
        Map<String, String> withSession = new HashMap<>();
        withSession.put("text", "in session");
        withSession.put("sessionToken", session.token);
        // The two-byte screenshot is checked on the server side as length 2.
        FeedbackSender.FeedbackFiles saved = FeedbackSender.saveFeedback(withSession, new byte[]{7, 7}, dir);
        assertTrue(saved.screenshotFile.exists());
        Thread.sleep(2);
        Map<String, String> anonymous = new HashMap<>();
        anonymous.put("text", "anonymous");
        // With no sessionToken, this report must go to sendAnonymousFeedback, as asserted below.
        anonymous.put("token", "demo-app");
        FeedbackSender.saveFeedback(anonymous, null, dir);
        // Both reports are on disk before the handler is installed. The handler is expected to
        // send what it finds in dir.
        sdk.installFeedbackHandler(app, "demo-app");

        await("feedback", () -> server.feedback().size() == 2);
        // A sent report is removed from disk, its screenshot file included.
        await("files deleted", () -> FeedbackSender.countFeedback(dir) == 0 && !saved.screenshotFile.exists());
        // Arrival order is not checked, so the reports are looked up by their text.
        Map<String, LanvizaServer.Report> byText = new HashMap<>();
        for (LanvizaServer.Report r : server.feedback()) {
            byText.put(r.fields.get("text"), r);
        }
        assertEquals("sendFeedback", byText.get("in session").endpoint);
        assertEquals(2, byText.get("in session").screenshot.length);
        assertEquals("sendAnonymousFeedback", byText.get("anonymous").endpoint);
    }

    @Test
    public void savedFeedbackIsKeptWhenItCannotBeSent() throws Exception {
        String dir = app.getFilesDir().getAbsolutePath();
        FeedbackSender.saveFeedback(Collections.singletonMap("text", "offline"), null, dir);
        // Points at a local port with no server, so the send cannot succeed.
        sdk.setServerUrl("127.0.0.1:1");
        sdk.prepareFeedback(app, "demo-app");
        // Nothing can be awaited here, so the attempt gets half a second and then the file must
        // still be there.
        Thread.sleep(500);
        assertEquals(1, FeedbackSender.countFeedback(dir));
    }

    @Test
    public void anAttachedFileIsUploadedAndItsUrlQueued() throws Exception {
        File log = new File(app.getFilesDir(), "debug.log");
        Files.write(log.toPath(), "trace".getBytes());
        // Attached before any session exists; the upload must happen once begin has started one.
        sdk.attachFile(log);
        LanvizaServer.Session session = begin("demo-app");

        await("upload", () -> session.files.containsKey("debug.log"));
        assertEquals("trace", new String(session.files.get("debug.log")));
        // The upload is announced in a type 16 event. Its own type field is 23, and its url points
        // at the session's copy.
        JSONObject meta = sentEvents(session, 16).get(0);
        assertEquals(23, meta.getInt("type"));
        assertTrue(meta.getString("url").endsWith("/files/" + session.token + "/debug.log"));
    }

    @Test
    public void uploadNamesAreCleanedAndMadeUniqueWithinTheSizeAndCountLimits() throws Exception {
        LanvizaServer.Session session = begin("demo-app");
        File dir = new File(app.getFilesDir(), "a");
        File other = new File(app.getFilesDir(), "b");
        dir.mkdirs();
        other.mkdirs();
        File big = new File(dir, "big.bin");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 15 MiB plus one byte is just over the size limit. This file is not uploaded and does
            // not take one of the five places.
            f.setLength(15 * 1024 * 1024 + 1);
        }
        List<File> files = new ArrayList<>();
        files.add(big);
        // The ':' and '?' must be dropped, giving "report.txt". The later file of the same name
        // becomes "report-0.txt".
        files.add(write(dir, "re:po?rt.txt"));
        files.add(write(other, "report.txt"));
        // f.txt would be the sixth upload and is refused by the count limit.
        for (String name : new String[]{"c.txt", "d.txt", "e.txt", "f.txt"}) {
            files.add(write(dir, name));
        }
        for (File f : files) {
            sdk.attachFile(f);
        }
        await("five uploads", () -> session.files.size() == 5);
        // Extra wait so that a sixth upload, if one were made, would show up before the check.
        Thread.sleep(300);
        // Compares in order, so this relies on session.files keeping insertion order.
        assertEquals(List.of("report.txt", "report-0.txt", "c.txt", "d.txt", "e.txt"), new ArrayList<>(session.files.keySet()));
    }

    @Test
    public void offlineUploadsAreRefused() throws Exception {
        LanvizaServer.Session session = begin("demo-app");
        // Goes offline after the session started. Files attached after this must not reach the
        // server.
        sdk.getModuleDispatcher().onOffline();
        sdk.attachFile(write(app.getFilesDir(), "late.txt"));
        Thread.sleep(500);
        assertTrue(session.files.isEmpty());
    }

    /**
     * Each file holds its own name, so no file is empty and no two contents match.
     */
    private static File write(File dir, String name) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), name.getBytes());
        return f;
    }
}
