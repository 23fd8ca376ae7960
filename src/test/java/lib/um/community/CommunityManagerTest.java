/*
 * Checks CommunityManager's init, login and logout through the fields of the CommunitySDK it
 * returns.
 */
package lib.um.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityManagerTest {

    @Test
    public void initLoginAndLogoutReachTheCommunityService() {
        Context context = RuntimeEnvironment.getApplication();
        // Taken before init; the later checks read this instance, so init, login and logout all
        // act on it.
        CommunitySDK sdk = CommunityManager.getCommunitySDK(context);
        CommunityManager.init(context);
        assertTrue(sdk.initialized);

        // The first argument becomes the user's name and the second its id.
        CommunityManager.login(context, "13800000000", "u1");
        assertEquals("13800000000", sdk.user.name);
        assertEquals("u1", sdk.user.id);

        CommunityManager.logout(context);
        // After logout the user is null.
        assertNull(sdk.user);
    }
}
