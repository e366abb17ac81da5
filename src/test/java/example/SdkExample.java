package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.lanviza.session.SessionController;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import lanviza.server.LanvizaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK used as an app would, against the server replacement. Run it with
 * mvn -B test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        try (LanvizaServer server = LanvizaServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // Granted before begin so the SDK runs as in an app holding INTERNET.
            shadowOf(app).grantPermissions(Manifest.permission.INTERNET);

            SessionController lanviza = new SessionController();
            lanviza.setServerUrl(server.getAddress());
            lanviza.begin(app, "demo-app");
            // The session URL is set only once a session has started.
            waitFor(() -> lanviza.getSessionUrl() != null);
            System.out.println("Session started: " + lanviza.getSessionUrl());

            lanviza.log("Checkout", "cart has 3 items");
            lanviza.addEvent("purchase", Collections.singletonMap("total", "42.50"));
            lanviza.setAttribute("plan", "gold");
            lanviza.sendUserFeedback("Paying took two tries");
            File receipt = new File(app.getFilesDir(), "receipt.txt");
            Files.write(receipt.toPath(), "order 1001".getBytes());
            lanviza.attachFile(receipt);
            // A single begin was made, so the server holds exactly one session.
            LanvizaServer.Session session = server.sessions().get(0);
            waitFor(() -> session.files.size() == 1 && server.feedback().size() == 1);
            lanviza.stop();
            // batches are sent side by side, so the stop event can land before the events queued earlier
            waitFor(() -> !session.events(19).isEmpty() && !session.events(2).isEmpty()
                    && !session.events(27).isEmpty() && !session.events(17).isEmpty());

            System.out.println("Server received for session " + session.token + ":");
            System.out.println("  events: " + session.events.length() + ", of which log lines " + session.events(2)
                    + ", custom events " + session.events(27) + ", attributes " + session.events(17));
            System.out.println("  files: " + session.files.keySet());
            System.out.println("  feedback: " + server.feedback().get(0).fields.get("text"));
        }
    }

    /**
     * Polls up to 500 times, 20 ms apart, for about 10 seconds. It idles the main looper each
     * round so posted callbacks run. It returns without failing on timeout, so the output shows
     * whatever arrived.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
