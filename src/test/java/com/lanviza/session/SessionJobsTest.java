package com.lanviza.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import lanviza.server.LanvizaServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest extends SdkTestSupport {

    @Test
    public void beginStartsASessionAndEventsReachTheServer() throws Exception {
        LanvizaServer.Session session = begin("demo-app");
        assertEquals("demo-app", session.appToken);
        await("listeners", () -> states.contains("started " + sdk.getSessionUrl()));

        Map<String, Object> attributes = new HashMap<>();
        attributes.put("plan", "gold");
        sdk.addEvent("checkout", attributes);
        sdk.log("MyTag", "payment done");
        assertTrue(sdk.setAttribute("tier", "2"));

        JSONObject custom = sentEvents(session, CustomEventRecorder.CUSTOM_EVENT).get(0);
        assertEquals("checkout", custom.getString("name"));
        assertEquals("gold", custom.getJSONObject("attributes").getString("plan"));
        JSONObject log = sentEvents(session, 2).get(0);
        assertEquals("MyTag", log.getString("tag"));
        assertEquals("payment done", log.getString("text"));
        assertEquals("2", sentEvents(session, CustomEventRecorder.ATTRIBUTE_EVENT).get(0).getString("value"));
    }
}
