/*
 * Robolectric tests of the settings, about and message screens, run through the helpers and the
 * StubServer field that AppCase supplies. The settings test first opens the about screen while
 * logged out. It then logs in to the app and the community, and checks that logout clears the
 * profile, the stored profile and the community user, hides the footer and sets RESULT_OK. The
 * message test checks, in one sequence, the first page, a failed refresh, loading the next page, a
 * refresh back to the first page and an empty data set.
 */
package zmjh.hm.activity.me;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.umeng.comm.core.impl.CommunityFactory;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import lib.um.community.CommunityManager;
import stub.server.StubServer;
import zmjh.hm.AppCase;
import zmjh.hm.app.R;
import zmjh.hm.model.Profile;
import zmjh.hm.store.ProfileStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeActivitiesTest extends AppCase {

    @Test
    public void setupOpensAboutAndLogsOut() {
        SetupActivity setup = start(SetupActivity.class, null);
        assertFalse(setup.findViewById(R.id.setup_footer_tv_logout).isShown());
        ListView list = (ListView) setup.findViewById(lib.ys.R.id.list_view);
        // Row index 3 of the settings list opens the about screen.
        tap(list, 3);
        opened(setup, AboutActivity.class);

        // The logout footer is hidden for a logged-out user, so a new SetupActivity is started
        // after logging in to get one that offers logout.
        logIn();
        CommunityManager.login(setup, "13800000000", "20001");
        setup = start(SetupActivity.class, null);
        setup.findViewById(R.id.setup_footer_tv_logout).performClick();
        assertFalse(Profile.getInstance().isLoggedIn());
        assertNull(ProfileStore.getInstance().get(Profile.class));
        assertNull(CommunityFactory.getCommSDK(setup).user);
        assertFalse(setup.findViewById(R.id.setup_footer_tv_logout).isShown());
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
    }

    @Test
    public void aboutShowsNameVersionAndRows() {
        String texts = texts(start(AboutActivity.class, null));
        // texts() joins the screen's texts with newlines, so this checks that the name and version
        // come right before the two rows, in that order.
        assertTrue(texts, texts.contains("appv1.0\n去评分\n›\n服务协议\n"));
    }

    /** Pulls to refresh and awaits the end of the load. */
    private static void refresh(final SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is read from a private field because the test must fire it
        // directly. Setting refreshing to true first means the await below holds until the load
        // clears the flag; otherwise the condition would already be true.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !layout.isRefreshing();
            }
        });
    }

    @Test
    public void messagesLoadIntoRowsAndRefreshReloadsTheFirstPage() throws Exception {
        MsgActivity msg = start(MsgActivity.class, null);
        // The first page fills 20 rows.
        awaitSize(msg.getData(), 20);
        assertTrue(texts(msg).contains("Welcome! Your account is ready.\n2024-03-01 09:00\n"));
        SwipeRefreshLayout layout = (SwipeRefreshLayout) msg.findViewById(lib.ys.R.id.swipe_refresh_layout);
        // With the server stopped the refresh fails: a toast appears, and the rows already shown
        // stay.
        server.stop();
        refresh(layout);
        assertNotNull(toast());
        assertTrue(texts(msg).contains("Welcome! Your account is ready."));
        restartServer();
        ListView list = (ListView) msg.findViewById(lib.ys.R.id.list_view);
        // Selecting row 19, the last row of the first page, triggers the next page, which here
        // adds one message (20 + 1 = 21).
        list.setSelection(19);
        awaitSize(msg.getData(), 21);
        assertEquals(21, msg.getData().size());
        // A refresh from the top reloads only the first page, so the count drops back from 21 to
        // 20.
        list.setSelection(0);
        refresh(layout);
        assertEquals(20, msg.getData().size());

        server.stop();
        // The data property is set only around restartServer(), so the restarted server serves an
        // empty message list while later tests get their usual data.
        File data = File.createTempFile("data", ".json");
        Files.write(data.toPath(), "{\"messages\": []}".getBytes());
        System.setProperty(StubServer.DATA_PROPERTY, data.getPath());
        restartServer();
        System.clearProperty(StubServer.DATA_PROPERTY);
        data.delete();
        refresh(layout);
        // A refresh that returns no messages shows the empty view in place of rows.
        assertTrue(msg.findViewById(lib.ys.R.id.empty_view).isShown());
    }
}
