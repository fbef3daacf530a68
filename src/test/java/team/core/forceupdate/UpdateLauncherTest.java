/*
 * Runs UpdateLauncher end to end against a MockWebServer on the loopback interface. startUpdate
 * posts the form field PackageID, the package name and the lower-case market joined by an
 * underscore, to api/v1/getForceUpdate, and the answer goes through Retrofit into the same dialog
 * that ForceUpdateHelper builds. The second test shows that the launcher keeps the last config it
 * received and checks against it when the request fails. Callbacks posted to the main looper run
 * only when the test idles it.
 */
package team.core.forceupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateLauncherTest {
    /**
     * versionCode 5 is above the running 3, and forceStatus 3 with listForce all shows on every
     * check, so the fallback check is not suppressed as already shown.
     */
    static final String CONFIG = "{\"data\": {\"versionCode\": \"5\", \"forceStatus\": \"3\", \"listForce\": \"all\","
            + " \"title_en\": \"New version\", \"msg_en\": \"Please update\"}}";

    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which getPort then reports.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Idles the main looper, where Retrofit posts its callbacks, until a dialog shows. */
    private static Dialog awaitDialog() throws InterruptedException {
        // Gives up after 500 rounds of 20 ms, about ten seconds, and returns null so the test
        // fails instead of hanging.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void checkPostsThePackageAndShowsTheServersDialog() throws Exception {
        server.enqueue(new MockResponse().setBody(CONFIG));

        new UpdateLauncher(activity, "http://127.0.0.1:" + server.getPort() + "/").startUpdate("com.example.app", 3, UpdateLauncher.Market.GOOGLE);

        // takeRequest returns null after ten seconds without a request, which would then fail at
        // the path check.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/getForceUpdate", request.getPath());
        assertEquals("PackageID=com.example.app_google", request.getBody().readUtf8());
        Dialog dialog = awaitDialog();
        assertNotNull(dialog);
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Please update", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void failedCheckFallsBackToTheLastSavedConfig() throws Exception {
        server.enqueue(new MockResponse().setBody(CONFIG));
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        new UpdateLauncher(activity, url).startUpdate("com.example.app", 3, UpdateLauncher.Market.GOOGLE);
        assertNotNull(awaitDialog());
        // Shutting the server down makes the next request fail, and ShadowDialog.reset clears the
        // first dialog so awaitDialog waits for a new one.
        server.shutdown();
        ShadowDialog.reset();

        // A new launcher with the same url still shows the first response's title, so the config
        // from the first check outlived the launcher that received it.
        new UpdateLauncher(activity, url).startUpdate("com.example.app", 3, UpdateLauncher.Market.GOOGLE);

        Dialog dialog = awaitDialog();
        assertNotNull(dialog);
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }
}
