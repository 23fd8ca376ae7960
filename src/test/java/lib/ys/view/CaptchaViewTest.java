/*
 * Runs CaptchaView's countdown on the idled main looper. start disables the view and shows 60s.
 * The text then drops by one each second, and after the full count the view is enabled again with
 * its original text.
 */
package lib.ys.view;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CaptchaViewTest {

    @Test
    public void countsDownThenEnables() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CaptchaView view = new CaptchaView(activity, null);
        view.setText("get");
        view.start();
        ShadowLooper.idleMainLooper();
        assertFalse(view.isEnabled());
        assertEquals("60s", view.getText().toString());
        // Each idle advances the looper clock: 20 s gives 60 - 20 = 40s, and a further 41 s makes
        // 61 s in all, past the end of the count.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals("40s", view.getText().toString());
        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        assertTrue(view.isEnabled());
        assertEquals("get", view.getText().toString());
    }
}
