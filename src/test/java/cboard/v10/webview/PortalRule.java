package cboard.v10.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import portal.PortalServer;

/**
 * Starts the portal stand-in, points the app at it, and brings Firebase up as a device's start
 * would; stops both after the test.
 */
public class PortalRule extends ExternalResource {

    PortalServer server;

    @Override
    protected void before() throws IOException {
        server = new PortalServer(0);
        System.setProperty("portal.url", "http://127.0.0.1:" + server.port() + "/");
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    @Override
    protected void after() {
        FirebaseApp.clearInstancesForTest();
        server.stop();
    }

    String home() {
        return System.getProperty("portal.url");
    }

    /** Searches the stand-in as the web view's search page does. */
    void search(String word) throws IOException {
        URL url = new URL(home() + "search.php?q=" + URLEncoder.encode(word, StandardCharsets.UTF_8));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        assertTrue(connection.getResponseCode() == 200);
        connection.disconnect();
    }

    /** Runs the main looper until the condition holds, for at most 5 seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
