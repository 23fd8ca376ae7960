package zmjh.hm.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.umeng.socialize.ShareAction;

import org.junit.Test;

import lib.um.share.OnShareListener;
import lib.um.share.ShareHelper;
import zmjh.hm.AppCase;
import zmjh.hm.activity.user.LoginActivity;
import zmjh.hm.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppCase {

    @Test
    public void tabsShowTheirPagesAndTalkNeedsLogin() {
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.main_tv_tab_home).isSelected());

        main.findViewById(R.id.main_tv_tab_project).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.main_tv_tab_project).isSelected());
        assertFalse(main.findViewById(R.id.main_tv_tab_home).isSelected());
        main.findViewById(R.id.main_tv_tab_me).performClick();
        assertEquals(3, pager.getCurrentItem());

        main.findViewById(R.id.main_tv_tab_talk).performClick();
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(3, pager.getCurrentItem());
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.main_tv_tab_talk).isSelected());
        assertTrue(texts(main).contains("Community (stand-in)"));

        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherResultsReachTheShareService() {
        MainActivity main = start(MainActivity.class, null);
        final StringBuilder heard = new StringBuilder();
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
        ShareAction.RESULTS.clear();
        main.onActivityResult(10103, Activity.RESULT_OK, null);
        main.onActivityResult(10103, Activity.RESULT_CANCELED, null);
        main.onActivityResult(10103, Activity.RESULT_FIRST_USER, null);
        assertEquals("success cancel error ", heard.toString());
        assertEquals("[10103 -1, 10103 0, 10103 1]", ShareAction.RESULTS.toString());
    }
}
