package wellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;


import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeersTest {

    @Test
    public void androidCreatesThePeersAndEachRegistersAndActivatesItsManagedType() {
        Application app = RuntimeEnvironment.getApplication();
        // Kept in a variable because it is also the adapter's constructor argument, checked at the
        // end.
        crc6471204a0a72577adc.NotificationsFragment notifications = new crc6471204a0a72577adc.NotificationsFragment();
        Object[] peers = {
                Robolectric.buildActivity(MainActivity.class).get(),
                new EmptyFragment(),
                notifications,
                new calrenex.NotificationAdapter(notifications),
                new minebex.TextImageComponent(app, null),
                new garderix.TitularityChangeVM(),
                Robolectric.buildService(brivatec.FirebaseMessaging.class).get(),
                new mono.com.lanviza.DistributionStatusListenerImplementor(),
                new mono.com.dynatrace.android.agent.AgentStateListenerImplementor(),
        };
        // Each peer needs a registration listing exactly its declared native methods. It also
        // needs an activation naming the same managed type.
        for (Object peer : peers) {
            Runtime.Registration registration = Runtime.getRegistration(peer.getClass());
            assertNotNull(peer.getClass().getName(), registration);
            int natives = 0;
            for (Method m : peer.getClass().getDeclaredMethods()) {
                if (Modifier.isNative(m.getModifiers())) {
                    natives++;
                }
            }
            assertEquals(peer.getClass().getName(), natives, registration.natives.size());

            TypeManager.Activation activation = TypeManager.findActivation(peer);
            assertNotNull(peer.getClass().getName(), activation);
            assertEquals(registration.managedType, activation.managedType);
        }
        // TextImageComponent was built with (app, null); the activation must record both
        // arguments, the null included.
        assertEquals(2, TypeManager.findActivation(peers[4]).args.length);
        // The adapter's activation must pass on the fragment it was given.
        assertEquals(notifications, TypeManager.findActivation(peers[3]).args[0]);
    }
}
