/*
 * Tests the three main tabs of MainActivity against the stub server. The home tab shows a load
 * error while the server is down, then fills banners, a grid and products after a retry, and each
 * of these opens a web screen. The project tab's WebFragment loads its own page and hands other
 * links to Project2Activity. The me tab asks for login before its header actions work, and
 * afterwards opens orders, messages and settings, and offers sharing.
 */
package zmjh.hm.page;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;

import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.Callable;

import lib.base.activity.SimpleWebViewActivity;
import lib.base.model.ModelKeys;
import zmjh.hm.AppCase;
import zmjh.hm.activity.MainActivity;
import zmjh.hm.activity.Project2Activity;
import zmjh.hm.activity.me.MsgActivity;
import zmjh.hm.activity.me.SetupActivity;
import zmjh.hm.activity.order.OrdersActivity;
import zmjh.hm.activity.user.LoginActivity;
import zmjh.hm.app.R;
import zmjh.hm.views.BannerWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PagesTest extends AppCase {

    @Test
    public void homeShowsErrorThenRetryLoadsBannersAndProducts() throws Exception {
        // The server is stopped before the activity starts, so the first home load fails.
        server.stop();
        final MainActivity main = start(MainActivity.class, null);
        HomeFragment home = page(main, HomeFragment.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main).contains("加载失败，点击重试");
            }
        });
        restartServer();
        home.onRetryClick();
        // The retry is followed by waiting for four home data entries; the banner widget and the
        // grid are then checked separately.
        awaitSize(home.getData(), 4);
        assertEquals(3, ((BannerWidget) home.findView(R.id.home_header_bw)).getCount());
        GridView grid = (GridView) home.findView(R.id.home_header_gv);
        assertEquals(8, grid.getAdapter().getCount());
        assertTrue(texts(main).contains("Skin care package\n980\n"));
        ListView list = (ListView) home.findView(R.id.list_view);
        assertEquals("1280", ((TextView) list.getChildAt(1).findViewById(R.id.product_item_tv_price)).getText());

        // Clicking position 1 opens the product's link, with the product name as the title.
        list.performItemClick(null, 1, 0);
        Intent web = opened(main, SimpleWebViewActivity.class);
        assertEquals("http://shop.example/product/1", web.getStringExtra(ModelKeys.URL));
        assertEquals("Skin care package", web.getStringExtra(ModelKeys.TITLE));
        grid.getChildAt(0).performClick();
        assertTrue(opened(main, SimpleWebViewActivity.class).hasExtra(ModelKeys.URL));
        ((ViewGroup) home.getTitleBar().getChildAt(2)).getChildAt(0).performClick();
        assertTrue(opened(main, SimpleWebViewActivity.class).hasExtra(ModelKeys.URL));
    }

    @Test
    public void webLoadsItsPageAndOpensOtherLinksInProject2() {
        MainActivity main = start(MainActivity.class, null);
        // Tapping the project tab shows WebFragment, which loads a URL at once.
        main.findViewById(R.id.main_tv_tab_project).performClick();
        WebView web = (WebView) page(main, WebFragment.class).findView(R.id.web_view);
        assertNotNull(shadowOf(web).getLastLoadedUrl());
        // A link other than the fragment's own opens Project2Activity with that URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example/topic/1");
        assertEquals("http://shop.example/topic/1", opened(main, Project2Activity.class).getStringExtra(ModelKeys.URL));
    }

    @Test
    public void meHeaderAsksForLoginRowsOpenTheirScreensAndShare() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_tv_tab_me).performClick();
        MeFragment me = page(main, MeFragment.class);
        // While logged out, the avatar still shows a drawable.
        assertNotNull(((ImageView) me.findView(R.id.me_header_iv_avatar)).getDrawable());
        TextView name = (TextView) me.findView(R.id.me_header_tv_name);
        me.findView(R.id.me_header_layout_order).performClick();
        me.findView(R.id.me_header_layout_publish).performClick();
        name.performClick();
        // Each of the three header taps made while logged out started LoginActivity for a result;
        // the loop takes the three started intents in order.
        for (int i = 0; i < 3; i++) {
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
        logIn();
        // Returning RESULT_OK from the login screen refreshes the header, which then shows the
        // logged-in mobile number.
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), Activity.RESULT_OK, null);
        assertEquals("13800000000", name.getText().toString());
        me.findView(R.id.me_header_layout_order).performClick();
        opened(main, OrdersActivity.class);

        ListView list = (ListView) me.findView(R.id.list_view);
        // List rows 1, 6 and 8 open messages, settings and the share panel.
        tap(list, 1);
        opened(main, MsgActivity.class);
        tap(list, 6);
        opened(main, SetupActivity.class);
        tap(list, 8);
        // ShareAction.opened holds the last share panel opened; its platforms are listed in
        // display order.
        assertEquals("[QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA]", Arrays.toString(ShareAction.opened.displayList));
    }
}
