/*
 * Runs PayLauncher's pay and query calls with PayHelper's static retCode deciding the outcome.
 * Before retCode is set to "0000", both calls fail with PayHelper.retMsg as the message; after
 * that, pay succeeds. The @After method puts retCode back to "1001" after each test.
 */
package lib.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.pay.codec.PayHelper;

@RunWith(RobolectricTestRunner.class)
public class PayLauncherTest {

    /**
     * Built but not set up; the calls only need it as an Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final StringBuilder heard = new StringBuilder();
    private final PayCallback callback = new PayCallback() {
        @Override
        public void onSuccess() {
            heard.append("success;");
        }

        @Override
        public void onFailure(String message) {
            heard.append(message).append(';');
        }
    };

    @After
    public void unpaid() {
        PayHelper.retCode = "1001";
    }

    @Test
    public void payAndQueryFailWithTheServiceMessageUntilItAnswersPaid() {
        PayLauncher.startPay("info", activity, callback);
        PayLauncher.startQuery("order-1", activity, callback);
        // Callbacks are checked only after the main looper runs its queued tasks, so an outcome
        // delivered through it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PayHelper.retMsg + ";" + PayHelper.retMsg + ";", heard.toString());

        PayHelper.retCode = "0000";
        PayLauncher.startPay("info", activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier failures stay in heard; only the new pay adds success.
        assertEquals(PayHelper.retMsg + ";" + PayHelper.retMsg + ";success;", heard.toString());
    }
}
