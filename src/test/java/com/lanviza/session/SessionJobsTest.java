package com.lanviza.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.util.Base64;

import com.lanviza.AudioSample;
import com.lanviza.UserInteractionKind;
import com.lanviza.library.http.HttpParams;
import com.lanviza.library.http.ResponseCallback;
import com.lanviza.platform.http.HttpClient;
import com.lanviza.platform.http.HttpClientFactory;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lanviza.server.LanvizaServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest extends SdkTestSupport {

    @Test
    public void beginStartsASessionAndWhatTheAppRecordsReachesTheServer() throws Exception {
        // Drops every line tagged "Noise"; the single log event checked below proves it.
        sdk.setLogEventFilter((level, tag, text) -> !tag.equals("Noise"));
        LanvizaServer.Session session = begin("demo-app");
        assertEquals("demo-app", session.appToken);
        await("listeners", () -> states.contains("started " + sdk.getSessionUrl()));

        Map<String, Object> attributes = new HashMap<>();
        attributes.put("plan", "gold");
        sdk.addEvent("checkout", attributes);
        assertTrue(sdk.setAttribute("tier", "2"));
        sdk.log("Noise", "dropped by the app's filter");
        // This tag is not sent as a log line: its text is taken as a view id to hide (checked
        // below).
        sdk.log("lanviza-secure-viewid", "42");
        sdk.log("MyTag", "payment done");
        sdk.addNamedEvent("opened cart");
        // Start 1000 and end 1250 give responseTime "250", and the body bytes {1, 2} are sent as
        // base64 "AQI=".
        sdk.addNetworkEvent(URI.create("https://shop.example/pay"), "POST", 201, 1000, 1250, 10, 20, "app", "h: v", new byte[]{1, 2}, null, null);
        sdk.addUserInteraction(UserInteractionKind.TAP, "buy", Collections.singletonMap("button", "buy"));
        sdk.logThrowable(new IllegalStateException("handled"));
        Location location = new Location("gps");
        location.setLatitude(52.5);
        sdk.updateLocation(location);
        sdk.addAudioSample(new AudioSample(System.currentTimeMillis(), 0.5f));

        // Event types as this test reads them: 2 log line, 25 named event, 24 network, 26 user
        // interaction, 21 handled throwable, 48 location, 20 audio level.
        JSONObject custom = sentEvents(session, CustomEventRecorder.CUSTOM_EVENT).get(0);
        assertEquals("checkout", custom.getString("name"));
        assertEquals("gold", custom.getJSONObject("attributes").getString("plan"));
        assertEquals("2", sentEvents(session, CustomEventRecorder.ATTRIBUTE_EVENT).get(0).getString("value"));
        // Only "payment done" arrives: "Noise" is filtered out and the secure view id line is
        // consumed.
        assertEquals(1, sentEvents(session, 2).size());
        assertEquals("payment done", sentEvents(session, 2).get(0).getString("text"));
        assertTrue(sdk.sessionContext.getHiddenViews().getHiddenIds().contains(42));
        assertEquals("opened cart", sentEvents(session, 25).get(0).getString("name"));
        JSONObject network = sentEvents(session, 24).get(0);
        assertEquals("250", network.getString("responseTime"));
        assertEquals("AQI=", network.getString("requestBody"));
        assertEquals("buy", sentEvents(session, 26).get(0).getString("name"));
        assertEquals("handled", sentEvents(session, 21).get(0).getString("message"));
        assertEquals(52.5, sentEvents(session, 48).get(0).getDouble("latitude"), 0);
        assertEquals(0.5, sentEvents(session, 20).get(0).getDouble("level"), 0.001);
    }

    @Test
    public void anUnknownTokenLogsTheErrorAndStartsNothing() throws Exception {
        sdk.begin(app, "no-such-app");
        // canStartSession turns true once the server's answer has been handled.
        await("answer", () -> sdk.canStartSession());
        assertFalse(sdk.getSession().isActive());
        assertTrue(server.sessions().isEmpty());
        // A wrong token is logged under "LanviZa" but is not passed to listeners as a failure.
        assertFalse(states.contains("failed"));
        assertTrue(ShadowLog.getLogsForTag("LanviZa").stream().anyMatch(l -> l.msg.contains("wrong SDK App Token")));
    }

    @Test
    public void withoutNetworkEventsAreKeptAndALaterStartSendsThem() throws Exception {
        sdk.setServerUrl("127.0.0.1:1");
        sdk.begin(app, "demo-app");
        // Added while the start is failing. The event must be kept and sent with the later
        // successful start.
        sdk.addNamedEvent("while offline");
        await("failed start", () -> sdk.canStartSession());

        sdk.setServerUrl(server.getAddress());
        LanvizaServer.Session session = begin("demo-app");
        assertEquals("while offline", sentEvents(session, 25).get(0).getString("name"));
        assertFalse(sentEvents(session, 1).isEmpty());
    }

    @Test
    public void aBatchThatFailsGoesWithTheNextFlushOfTheSameSession() throws Exception {
        final AtomicBoolean refused = new AtomicBoolean();
        // Refuses only the first addEvents call; every later call goes to the real server.
        sdk.setHttpClientFactory(new HttpClientFactory() {
            @Override
            public HttpClient create(String url) {
                return new HttpClient(url) {
                    @Override
                    public void addEvents(HttpParams params, ResponseCallback callback) {
                        if (refused.compareAndSet(false, true)) {
                            callback.onFailure(new IOException("network down"), null);
                            callback.onComplete();
                        } else {
                            super.addEvents(params, callback);
                        }
                    }
                };
            }
        });
        LanvizaServer.Session session = begin("demo-app");
        sdk.addNamedEvent("during the outage");
        // Flushes on every poll so the test does not depend on the queue's own timing.
        await("failed send", () -> {
            sdk.eventQueue.flush();
            return refused.get();
        });
        sdk.addNamedEvent("after the outage");
        // Both named events must arrive: the refused batch must go along with a later flush.
        await("both batches", () -> {
            sdk.eventQueue.flush();
            return session.events(25).size() == 2;
        });
    }

    @Test
    public void stopEndsTheSessionAndTheNextStartEndsItOnTheServer() throws Exception {
        LanvizaServer.Session first = begin("demo-app");
        sdk.stop();
        assertFalse(sdk.getSession().isActive());
        assertTrue(states.contains("stopped"));
        // Type 19 is the stop event.
        await("stop event", () -> !first.events(19).isEmpty());

        LanvizaServer.Session second = begin("demo-app");
        // The server marks the first session ended only when the next one starts.
        await("previous session ended", () -> first.ended);
        assertFalse(second.ended);
    }

    @Test
    public void pauseAndResumeHoldTheSessionsTasks() throws Exception {
        LanvizaServer.Session session = begin("demo-app");
        sdk.pause();
        assertTrue(sdk.getSamplerTask().isPaused());
        sdk.resume();
        assertFalse(sdk.getSamplerTask().isPaused());
        // Pause and resume each leave an event, types 34 and 35.
        assertFalse(sentEvents(session, 34).isEmpty());
        assertFalse(sentEvents(session, 35).isEmpty());
    }

    @Test
    public void backgroundPastTheServersTimeoutEndsTheSessionAndForegroundStartsANewOne() throws Exception {
        LanvizaServer.Session first = begin("demo-app");
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Sends the only activity to the background. The session must end by the server's timeout
        // within the wait.
        activity.pause().stop();
        await("background stop", () -> !first.events(BackgroundTimerTask.BACKGROUND_STOP_EVENT).isEmpty());
        assertFalse(sdk.getSession().isActive());

        // Coming back to the foreground must start a second session.
        activity.start().resume();
        await("new session", () -> started() == 2);
    }

    @Test
    public void theLengthLimitEndsTheSession() throws Exception {
        // A limit of 1 makes the session end well within the wait.
        sdk.setLengthLimit(1);
        LanvizaServer.Session session = begin("demo-app");
        await("length limit", () -> states.contains("stopped"));
        assertFalse(sdk.getSession().isActive());
        await("limit event", () -> !session.events(SessionTimeoutTask.LENGTH_LIMIT_EVENT).isEmpty());
    }

    @Test
    public void aPublicKeyWrapsTheSessionKeyAndLogsAreEncrypted() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        sdk.setPublicKey(Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        sdk.setEncryptionPolicy(true, false);
        LanvizaServer.Session session = begin("demo-app");
        sdk.log("Secret", "card 4111");

        // A type 28 event inside type 16 carries the session key and IV. Each is base64 text,
        // RSA-encrypted, then base64 again, so the steps below unwrap in that order.
        JSONObject wrapped = sentEvents(session, 16).get(0);
        assertEquals(28, wrapped.getInt("type"));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] key = Base64.decode(rsa.doFinal(Base64.decode(wrapped.getString("aesKey"), 0)), 0);
        byte[] iv = Base64.decode(rsa.doFinal(Base64.decode(wrapped.getString("aesIv"), 0)), 0);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // The log text is sent as encryptedText, AES-CBC with that key and IV.
        String text = new String(aes.doFinal(Base64.decode(sentEvents(session, 2).get(0).getString("encryptedText"), 0)), "UTF-8");
        assertEquals("card 4111", text);
    }

    @Test
    public void aKeyTooShortToWrapTheSessionKeyLeavesLogsUnencrypted() throws Exception {
        // The product of two 192-bit primes is a modulus of about 384 bits (48 bytes). PKCS#1
        // padding then wraps at most 48 - 11 = 37 bytes, which the test expects to be too few.
        BigInteger modulus = BigInteger.probablePrime(192, new SecureRandom()).multiply(BigInteger.probablePrime(192, new SecureRandom()));
        PublicKey shortKey = KeyFactory.getInstance("RSA", "BC").generatePublic(new RSAPublicKeySpec(modulus, BigInteger.valueOf(65537)));
        sdk.setPublicKey(Base64.encodeToString(shortKey.getEncoded(), Base64.NO_WRAP));
        sdk.setEncryptionPolicy(true, false);
        // Logged before begin; it must still reach the server in plain text.
        sdk.log("Secret", "card 4111");
        LanvizaServer.Session session = begin("demo-app");

        // A type 29 event must be sent when the key cannot be wrapped.
        assertFalse(sentEvents(session, 29).isEmpty());
        await("log line", () -> {
            sdk.eventQueue.flush();
            return session.events(2).toString().contains("Secret");
        });
        assertTrue(session.events(2).toString().contains("card 4111"));
    }

    @Test
    public void aTesterRedirectStartsTheSessionOnTheTesterServer() throws Exception {
        // The tester token must move the session to the tester server, and only one session may be
        // created there.
        sdk.begin(app, "tester-app");
        await("redirected session", () -> started() == 1);
        assertTrue(sdk.getHttpClient().getServerUrl().endsWith("/tester/services/"));
        assertEquals(1, server.sessions().size());
    }

    @Test
    public void anotherFailureAppliesTheOptionsOfTheResponse() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer must exist for shake detection to run once the response's options are
        // applied.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sdk.begin(app, "disabled-app");
        // The disabled app fails to start, but listeners must also hear "no update" and its
        // options must still apply.
        await("failure", () -> states.contains("failed"));
        assertTrue(states.contains("no update"));
        await("options applied", () -> sdk.getFeedbackForm().isShakeDetectionRunning());
    }

    @Test
    public void theServerUrlIsNormalised() {
        // A bare host:port gets https and "/services/". http is turned into https, and an existing
        // "/services/" is not added twice.
        sdk.setServerUrl("127.0.0.1:8443");
        assertEquals("https://127.0.0.1:8443/services/", sdk.getHttpClient().getServerUrl());
        sdk.setServerUrl("http://host.example/api");
        assertEquals("https://host.example/api/services/", sdk.getHttpClient().getServerUrl());
        sdk.setServerUrl("https://host.example/services/");
        assertEquals("https://host.example/services/", sdk.getHttpClient().getServerUrl());
    }
}
