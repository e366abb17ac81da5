package com.lanviza.system;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.lanviza.UserConfig;
import com.lanviza.core.SessionInfo;
import com.lanviza.events.Event;
import com.lanviza.options.SessionOptionsParser;
import com.lanviza.queue.EventQueue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonitoringRulesTest {
    private final List<Integer> queued = new ArrayList<>();
    /**
     * Records only event types, so each test compares a list of type numbers.
     */
    private final EventQueue queue = new EventQueue() {
        @Override
        public synchronized void add(Event event) {
            queued.add(event.getType());
        }
    };

    @Test
    public void aPausedOrStoppedSchedulerSkipsTicks() {
        // An array, so the lambda can change the count.
        int[] ticks = {0};
        TickScheduler scheduler = new TickScheduler();
        scheduler.add(() -> ticks[0]++);
        scheduler.run();
        scheduler.pause();
        scheduler.run();
        scheduler.unpause();
        scheduler.run();
        scheduler.terminate();
        scheduler.run();
        // Only the first run and the run after unpause tick. The paused and terminated runs skip.
        assertEquals(2, ticks[0]);
    }

    @Test
    public void batteryChangesAreQueuedOnlyDuringAnActiveSession() {
        boolean[] active = {false};
        // A SessionInfo that returns the recording queue and a switchable active flag. Every other
        // method gets options with battery monitoring on.
        SessionInfo info = (SessionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SessionInfo.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getEventQueue": return queue;
                        case "isSessionActive": return active[0];
                        default: return new SessionOptionsParser(new UserConfig()).parse(new String[]{"battery"});
                    }
                });
        BatteryMonitor monitor = new BatteryMonitor(info);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42);
        monitor.batteryReceiver.onReceive(RuntimeEnvironment.getApplication(), battery);
        active[0] = true;
        monitor.batteryReceiver.onReceive(RuntimeEnvironment.getApplication(), battery);
        // Only the broadcast received while active queues an event, type 7.
        assertEquals(List.of(7), queued);
    }

    @Test
    public void missingActivityAndPermissionAreReportedOnceUntilReset() {
        Application app = RuntimeEnvironment.getApplication();
        ManifestChecker checker = new ManifestChecker();
        // Each check runs twice but reports once: 12 for the activity, 13 for the permission.
        for (int i = 0; i < 2; i++) {
            checker.checkFeedbackActivity(app, queue);
            checker.checkNetworkPermission(app, queue);
        }
        assertEquals(List.of(12, 13), queued);
        // After a reset, the activity check must report again.
        checker.resetChecks();
        checker.checkFeedbackActivity(app, queue);
        assertEquals(List.of(12, 13, 12), queued);
    }
}
