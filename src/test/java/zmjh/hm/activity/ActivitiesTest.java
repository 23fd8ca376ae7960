/*
 * Walks the app's screens against the stub server set up by AppCase. It covers the splash's
 * routing by login state, MainActivity's tabs with the talk tab's login gate and the double back
 * press, forwarding an activity result to ShareAction, the web screen's link handling, and the
 * test menu. Tests start activities directly, then check the intents they opened through opened,
 * which fails on the wrong target.
 */
package zmjh.hm.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;

import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lib.base.model.ModelKeys;
import zmjh.hm.AppCase;
import zmjh.hm.activity.order.PayEditActivity;
import zmjh.hm.activity.user.LoginActivity;
import zmjh.hm.app.R;
import zmjh.hm.model.Profile;
import zmjh.hm.store.ProfileStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivitiesTest extends AppCase {

    @Test
    public void splashOpensLoginWithoutProfileAndMainWithOne() {
        SplashActivity splash = start(SplashActivity.class, null);
        assertTrue(texts(splash).contains("app"));
        // 2 s of looper time lets the splash finish and open its next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        opened(splash, LoginActivity.class);

        // With a stored profile, the same splash routes to MainActivity instead of LoginActivity.
        logIn();
        assertEquals("20001", ProfileStore.getInstance().get(Profile.class).getUid());
        splash = start(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        opened(splash, MainActivity.class);
    }

    @Test
    public void tabsShowTheirPagesTalkNeedsLoginBackNeedsTwoPresses() {
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // Four pages. Home starts selected, and the me tab selects page 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.main_tv_tab_home).isSelected());
        main.findViewById(R.id.main_tv_tab_me).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.main_tv_tab_me).isSelected() && !main.findViewById(R.id.main_tv_tab_home).isSelected());

        main.findViewById(R.id.main_tv_tab_talk).performClick();
        // The talk tab needs login: it starts LoginActivity for a result and leaves the pager on
        // page 3 until then.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(3, pager.getCurrentItem());
        // A RESULT_OK from login completes the switch to the talk tab.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(main.findViewById(R.id.main_tv_tab_talk).isSelected());
        assertTrue(texts(main).contains("Community (stand-in)"));

        // The first back press only shows a toast and keeps the activity; the second one finishes
        // it.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherResultsReachTheShareService() {
        MainActivity main = start(MainActivity.class, null);
        ShareAction.RESULTS.clear();
        // ShareAction.RESULTS logs each result that reaches it as code then result, RESULT_OK
        // being -1.
        main.onActivityResult(10103, Activity.RESULT_OK, null);
        assertEquals("[10103 -1]", ShareAction.RESULTS.toString());
    }

    @Test
    public void project2OpensInstallmentLinksInPayEditOthersInPlace() {
        Project2Activity project = start(Project2Activity.class, new Intent().putExtra(ModelKeys.URL, "http://a.example/"));
        WebView web = (WebView) project.findViewById(lib.ys.R.id.web_view);
        assertEquals("http://a.example/", shadowOf(web).getLastLoadedUrl());
        // A title reported through the chrome client appears among the screen's texts.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Hair removal");
        assertTrue(texts(project).contains("Hair removal"));

        // An ordinary link loads in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://b.example/");
        assertEquals("http://b.example/", shadowOf(web).getLastLoadedUrl());
        // A link to the installment host instead opens PayEditActivity, with the query's name
        // (URL-decoded) and price passed as extras.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://installment.example/pay?name=%E7%9D%AB%E6%AF%9B&price=2800&orderId=7");
        Intent pay = opened(project, PayEditActivity.class);
        assertEquals("睫毛", pay.getStringExtra("name"));
        assertEquals("2800", pay.getStringExtra("price"));
    }

    @Test
    public void testMenuListsTheScreensAndOpensThem() {
        TestActivity menu = start(TestActivity.class, null);
        ListView list = (ListView) menu.findViewById(lib.ys.R.id.list_view);
        // Nine entries; the texts check expects the first three rows in order.
        assertEquals(9, list.getAdapter().getCount());
        assertTrue(texts(menu).contains("首页\n登录\n订单信息确认\n"));
        // Position 1 opens LoginActivity.
        list.performItemClick(null, 1, 0);
        opened(menu, LoginActivity.class);
    }
}
