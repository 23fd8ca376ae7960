/*
 * Checks that ShareManager.onActivityResult passes every request and result code to ShareAction,
 * which records them as "request result". It also checks that the ShareHelper listener hears how
 * the share ended. RESULT_OK (-1) means success, RESULT_CANCELED (0) means cancel and
 * RESULT_FIRST_USER (1) means error.
 */
package lib.um.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    @Test
    public void resultsReachTheShareServiceAndTheListenerHearsHowTheShareEnded() {
        final StringBuilder heard = new StringBuilder();
        // The listener is set statically on ShareHelper, yet results handed to ShareManager reach
        // it.
        ShareHelper.setShareListener(new OnShareListener() {
            @Override
            public void onShareSuccess() {
                heard.append("success ");
            }

            @Override
            public void onShareError() {
                heard.append("error ");
            }

            @Override
            public void onShareCancel() {
                heard.append("cancel ");
            }
        });
        // RESULTS is static, so it is cleared before the calls.
        ShareAction.RESULTS.clear();
        ShareManager.onActivityResult(5, Activity.RESULT_OK, null);
        ShareManager.onActivityResult(5, Activity.RESULT_CANCELED, null);
        ShareManager.onActivityResult(5, Activity.RESULT_FIRST_USER, null);
        assertEquals("success cancel error ", heard.toString());
        assertEquals("[5 -1, 5 0, 5 1]", ShareAction.RESULTS.toString());
    }
}
