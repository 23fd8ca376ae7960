/*
 * Tests two ways of sending requests to a LocalServer. One is an ApiRunnable that parses responses
 * and delivers them to itself. The other is an ApiIntentService subclass that checks connectivity
 * and resends under a RetryPolicy. Callbacks are collected in the static events list, and
 * LocalServer.await waits for that list to reach a count before the asserts run. tearDown stops
 * the server and clears events, so each test starts from an empty list.
 */
package lib.ys.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.network.LocalServer;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.network.model.NetRequest;
import lib.network.model.RetryPolicy;
import lib.ys.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    /**
     * Static so the Service, which Robolectric constructs by class, can write to it.
     */
    private static List<Object> events = new ArrayList<Object>();
    private LocalServer server = new LocalServer();

    /**
     * Records each error and retryLater's answer.
     */
    public static class Service extends ApiIntentService {
        /**
         * buildService needs this no-argument constructor to create the service by class.
         */
        public Service() {
            super("Service");
        }

        @Override
        protected void onHandleIntent(Intent intent) {
        }

        @Override
        public void onNetworkError(int what, NetworkError error) {
            // The base handling runs first. Then the service logs the error's message and whether
            // retryLater would resend this request: true while a retry remains, false after that
            // or when offline.
            super.onNetworkError(what, error);
            events.add(error.getErrorMessage());
            events.add(retryLater(what));
        }
    }

    public ApiServiceTest() throws Exception {
    }

    @After
    public void tearDown() {
        server.stop();
        events.clear();
    }

    @Test
    public void runnableDeliversToItselfUntilCancelled() throws Exception {
        ApiRunnable runner = new ApiRunnable() {
            @Override
            public void run() {
            }

            @Override
            public Object onNetworkResponse(int what, JsonBody response) {
                return response.getText();
            }

            @Override
            public void onNetworkSuccess(int what, Object result) {
                events.add(result);
            }
        };
        // The first request completes and adds its body text to events.
        runner.request(1, new NetRequest(NetRequest.Method.GET, server.url("/get")));
        LocalServer.await(events, 1);
        runner.request(2, new NetRequest(NetRequest.Method.GET, server.url("/get")));
        // cancelAll right after request 2 stops its delivery, so events end up holding only the
        // first body.
        runner.cancelAll();
        LocalServer.await(events, 0);
        assertEquals(Arrays.<Object>asList("GET null null null\n"), events);
    }

    @Test
    public void serviceToastsWhenOfflineAndResendsUnderRetryPolicy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Service service = Robolectric.buildService(Service.class).create().get();
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, request 1 never reaches the server (0 hits). The disconnect
        // toast shows, and onNetworkError reports that same text with false.
        shadowOf(manager).setActiveNetworkInfo(null);
        service.request(1, new NetRequest(NetRequest.Method.GET, server.url("/get")));
        String text = context.getString(R.string.toast_network_disconnect);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.hits.get());

        shadowOf(manager).setActiveNetworkInfo(online);
        // RetryPolicy(1, 100) allows one resend. /fail answers HTTP 500 twice: the first error
        // logs true, the second logs false, and the server sees 2 hits.
        service.request(2, new NetRequest(NetRequest.Method.GET, server.url("/fail")).setRetryPolicy(new RetryPolicy(1, 100)));
        LocalServer.await(events, 6);
        assertEquals(Arrays.<Object>asList(text, false, "HTTP 500", true, "HTTP 500", false), events);
        assertEquals(2, server.hits.get());
    }
}
