/*
 * Checks UpdateChecker.checkUpdate against UmengUpdateAgent's static status and response. Status 0
 * with a response shows that response in one alert dialog, even in silent mode. Other results show
 * only a toast, and only when not silent. After each test, status goes back to 1 and response to
 * null.
 */
package lib.um.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void noUpdate() {
        UmengUpdateAgent.status = 1;
        UmengUpdateAgent.response = null;
    }

    @Test
    public void anUpdateShowsTheDialogEvenWhenSilent() {
        // Status 0 with a response is the update-found case.
        UmengUpdateAgent.status = 0;
        UmengUpdateAgent.response = new UpdateResponse();
        UpdateChecker.checkUpdate(context, true);
        // assertSame shows the agent was handed this very response object to show.
        assertSame(UmengUpdateAgent.response, UmengUpdateAgent.shown);
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void otherResultsToastUnlessSilent() {
        // With no update found, silent mode shows no toast.
        UpdateChecker.checkUpdate(context, true);
        assertNull(ShadowToast.getLatestToast());
        UpdateChecker.checkUpdate(context, false);
        // When not silent, the fixed no-update text is toasted; neither call shows a dialog.
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowAlertDialog.getShownDialogs().size());
    }
}
