/*
 * Checks that AnalyticsAgent forwards each AnalyticsTracker call to MobclickAgent, read from the
 * calls recorded in CALLS. The constructor starts it with key and channel. resumePage gives
 * pageStart then resume, and pausePage gives pageEnd then pause. pageStart, pageEnd and the two
 * event calls map one to one.
 */
package lib.um.analytics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.ys.n.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest {

    @Test
    public void pagesAndEventsReachTheAnalyticsService() {
        Context context = RuntimeEnvironment.getApplication();
        // CALLS is static, so it is cleared before the agent is built.
        MobclickAgent.CALLS.clear();
        AnalyticsTracker tracker = new AnalyticsAgent(context, "key", "channel");
        tracker.resumePage(context, "home");
        tracker.pausePage(context, "home");
        tracker.pageStart("me");
        tracker.pageEnd("me");
        tracker.recordEvent(context, "tap");
        HashMap<String, String> values = new HashMap<>();
        values.put("k", "v");
        tracker.recordEventWithMap(context, "buy", values);
        assertEquals(Arrays.asList("start key channel", "pageStart home", "resume", "pageEnd home", "pause",
                "pageStart me", "pageEnd me", "event tap", "event buy {k=v}"), MobclickAgent.CALLS);
    }
}
