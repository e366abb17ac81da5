package com.lanviza.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import lanviza.server.LanvizaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonitoringTest extends SdkTestSupport {

    @Test
    public void eachSamplerQueuesAReadingFromItsService() throws Exception {
        // These permissions let the phone and wifi samplers run, so their events replace events 9
        // and 10.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 123456;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Carrier");
        LanvizaServer.Session session = begin("demo-app");

        assertEquals(123456, sentEvents(session, 41).get(0).getLong("available"));
        assertEquals("Carrier", sentEvents(session, 45).get(0).getString("operator"));
        assertTrue(sentEvents(session, 43).get(0).getBoolean("connected"));
        // sentEvents fails on timeout, so each of these types only has to arrive.
        for (int type : new int[]{40, 42, 44, 46, 47, 50, 52}) {
            sentEvents(session, type);
        }
        assertTrue(session.startRequest.get("sdks").contains("supportv4"));
        // With the permissions granted, no replacement events 9 or 10 are sent.
        assertTrue(session.events(9).isEmpty());
        assertTrue(session.events(10).isEmpty());
    }

    @Test
    public void samplersWithoutTheirPermissionAreReplacedByAnEvent() throws Exception {
        LanvizaServer.Session session = begin("demo-app");
        // Without the permissions, events 9 and 10 are sent instead of 44 and 45.
        sentEvents(session, 9);
        sentEvents(session, 10);
        assertTrue(session.events(44).isEmpty());
        assertTrue(session.events(45).isEmpty());
    }
}
