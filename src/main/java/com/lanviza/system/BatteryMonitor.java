/*
 * Reports battery state as events while a session is active. A single receiver for
 * ACTION_BATTERY_CHANGED is registered on the application context when a session starts or an
 * activity resumes, and unregistered when an activity pauses. Each broadcast that arrives while
 * the session is active and an event queue exists becomes a DeviceStateEvent, with 7 as its first
 * argument and a map of the battery extras. Registrations are tracked per context in a
 * WeakHashMap. Both register and unregister do nothing when battery monitoring is off in the
 * session options, and both swallow any exception.
 */
package com.lanviza.system;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import com.lanviza.LogTags;
import com.lanviza.core.LifecycleModule;
import com.lanviza.core.SessionInfo;
import com.lanviza.events.DeviceStateEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class BatteryMonitor extends LifecycleModule {

    private static final String LEVEL_KEY = "level";
    private static final String SCALE_KEY = "scale";
    private static final String PLUGGED_KEY = "plugged";
    private static final String TEMPERATURE_KEY = "temperature";
    private static final String VOLTAGE_KEY = "voltage";
    private static final String STATUS_KEY = "status";
    private static final String HEALTH_KEY = "health";
    private static final String PRESENT_KEY = "present";
    private static final String TECHNOLOGY_KEY = "technology";

    // keep track of receivers, as we can register many :(
    WeakHashMap<Context, BroadcastReceiver> receivers = new WeakHashMap<Context, BroadcastReceiver>();

    // used for callbacks for battery status change
    BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent i) {
            if (core.getEventQueue() != null && core.isSessionActive()) {
                core.getEventQueue().add(new DeviceStateEvent(7, extractBatteryInfo(i)));
            }
        }
    };

    final SessionInfo core;

    public BatteryMonitor(SessionInfo core) {
        this.core = core;
    }

    private void registerReceiver(Context context) {
        try {

            if (core.getSessionOptions().isBatteryMonitoringEnabled()) {

                if (receivers.containsKey(context)) {
                    return ;
                }

                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering also delivers the
                // current battery state to onReceive.
                context.getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                // The key is the context passed in, while the receiver sits on the application
                // context; removal later needs that same context object.
                receivers.put(context, batteryReceiver);
                Log.d(LogTags.TAG, "Registered battery receiver " + this + " on " + context);

            }

        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (core.isSessionActive()) {
            registerReceiver(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Unlike resume, this does not check that the session is active, so a receiver registered
        // during a session is still removed after it ends.
        unregisterReceiver(activity);
    }

    private void unregisterReceiver(Context ctx) {
        try {
            if (core.getSessionOptions().isBatteryMonitoringEnabled()) {

                BroadcastReceiver br = receivers.remove(ctx);
                if (br != null) {
                    Log.d(LogTags.TAG, "Unregistering battery receiver " + br + " from context " + ctx);
                    ctx.getApplicationContext().unregisterReceiver(br);
                }

            }

        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void onSessionStarted(Context context, JSONObject json) {
        // This registration is keyed by the session's context and is removed only if a later
        // onActivityPaused passes that same object.
        registerReceiver(context);
    }

    private Map<String, Object> extractBatteryInfo (Intent i) {
        Map<String, Object> result = new HashMap<String, Object>(16);

        // Missing integer extras read as 0.
        result.put(HEALTH_KEY, i.getIntExtra(BatteryManager.EXTRA_HEALTH, 0));
        result.put(LEVEL_KEY, i.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
        result.put(PLUGGED_KEY, i.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
        result.put(SCALE_KEY, i.getIntExtra(BatteryManager.EXTRA_SCALE, 0));
        result.put(STATUS_KEY, i.getIntExtra(BatteryManager.EXTRA_STATUS, 0));
        result.put(TEMPERATURE_KEY, i.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
        result.put(VOLTAGE_KEY, i.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0));

        Bundle b = i.getExtras();
        // present and technology are added only when the intent has extras; getBoolean then
        // defaults to false and getString to null.
        if (b != null) {
            result.put(PRESENT_KEY, b.getBoolean(BatteryManager.EXTRA_PRESENT));
            result.put(TECHNOLOGY_KEY, b.getString(BatteryManager.EXTRA_TECHNOLOGY));
        }

        return result;
    }

}
