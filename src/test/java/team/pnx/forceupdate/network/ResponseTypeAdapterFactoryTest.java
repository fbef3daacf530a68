/*
 * Sends canned bodies through MockWebServer to test how the library's Retrofit setup turns server
 * envelopes into results. An obj field is unwrapped into the requested type, a negative code turns
 * the body into an ApiResult instead, and a date given in UTC keeps its instant under another
 * default time zone. Building an UpdateLauncher with the server's url is what points
 * ApiServiceFactory and RetrofitFactory at it, so setUp must run before any fetch.
 */
package team.pnx.forceupdate.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import team.core.forceupdate.UpdateLauncher;
import team.core.forceupdate.UpdateResponse;

import retrofit2.Call;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class ResponseTypeAdapterFactoryTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * A bare Date return type reaches the date handling through RetrofitFactory without an
     * UpdateResponse around it.
     */
    interface DateApi {
        @GET("date")
        Call<Date> date();
    }

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Only the constructor's side effect is needed here; the Activity is null and the object
        // is dropped.
        new UpdateLauncher(null, "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Fetches one body through the library's own Retrofit service. */
    private Object fetch(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        // The call runs synchronously, and the loose Object return lets one helper hand back
        // either an UpdateResponse or an ApiResult.
        return ApiServiceFactory.getForceUpdateService().getForceUpdate("com.example.app_google").execute().body();
    }

    @Test
    public void objEnvelopeIsUnwrapped() throws Exception {
        // The obj envelope holds the data object that UpdateResponse expects, and its content
        // comes through unchanged.
        UpdateResponse response = (UpdateResponse) fetch("{\"obj\": {\"data\": {\"versionCode\": \"7\", \"forceStatus\": \"1\"}}}");
        assertEquals("7", response.getData().getVersionCode());
        assertEquals("1", response.getData().getForceStatus());

        // An obj of null gives a response whose data is null, not a failed call.
        assertNull(((UpdateResponse) fetch("{\"obj\": null, \"data\": null}")).getData());
    }

    @Test
    public void negativeCodeBecomesAnApiResult() throws Exception {
        // With code -2, code becomes the string -2, obj becomes data, message is kept, and status
        // becomes the fixed text our status code whatever the body sends.
        ApiResult error = (ApiResult) fetch("{\"code\": -2, \"obj\": \"x\", \"size\": \"0\", \"message\": \"not found\","
                + " \"logout_reason\": 0, \"status\": \"failed\"}");
        assertEquals("-2", error.code);
        assertEquals("not found", error.message);
        assertEquals("x", error.data);
        assertEquals("our status code", error.status);

        // With code -1 the mapping differs: logout_reason and the body's status are kept, code is
        // empty, and an empty obj gives null data.
        ApiResult logout = (ApiResult) fetch("{\"code\": -1, \"obj\": \"\", \"size\": \"0\", \"message\": \"login_required\","
                + " \"logout_reason\": 4, \"status\": \"expired\"}");
        assertEquals("login_required", logout.message);
        assertEquals(4, logout.logoutReason);
        assertEquals("expired", logout.status);
        assertEquals("", logout.code);
        assertTrue(logout.data == null);
    }

    @Test
    public void utcDateKeepsItsInstantInAnyTimeZone() throws Exception {
        TimeZone deviceZone = TimeZone.getDefault();
        // With the default zone away from UTC, a parser that ignored the trailing Z would return a
        // value moved by the zone's offset; the finally block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        try {
            server.enqueue(new MockResponse().setBody("{\"obj\": \"2026-01-01T00:00:00.000Z\"}"));
            // 1767225600000 is the body's instant in milliseconds since the epoch, so the value
            // matches only if the date is read as UTC.
            assertEquals(1767225600000L, RetrofitFactory.create(DateApi.class).date().execute().body().getTime());
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }
}
