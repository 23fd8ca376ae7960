package zmjh.hm.page;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;

import java.util.concurrent.Callable;

import lib.base.activity.SimpleWebViewActivity;
import lib.base.model.ModelKeys;
import zmjh.hm.AppCase;
import zmjh.hm.activity.MainActivity;
import zmjh.hm.app.R;
import zmjh.hm.views.BannerWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppCase {

    @Test
    public void showsErrorThenRetryLoadsBannersAndProducts() throws Exception {
        server.stop();
        final MainActivity main = start(MainActivity.class, null);
        final HomeFragment home = page(main, HomeFragment.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withText(home.getView(), "加载失败，点击重试") != null;
            }
        });
        restartServer();
        ((View) withText(home.getView(), "加载失败，点击重试").getParent()).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.getData().size() == 4;
            }
        });
        assertEquals(3, ((BannerWidget) home.findView(R.id.home_header_bw)).getCount());
        GridView grid = (GridView) home.findView(R.id.home_header_gv);
        assertEquals(8, grid.getAdapter().getCount());
        assertTrue(texts(main).contains("Skin care package\n980\n1280\n"));

        ListView list = (ListView) home.findView(R.id.list_view);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent web = opened(main);
        assertEquals("http://shop.example/product/1", web.getStringExtra(ModelKeys.URL));
        assertEquals("Skin care package", web.getStringExtra(ModelKeys.TITLE));
        grid.getChildAt(0).performClick();
        assertTrue(opened(main).hasExtra(ModelKeys.URL));
        ((ViewGroup) home.getTitleBar().getChildAt(2)).getChildAt(0).performClick();
        assertTrue(opened(main).hasExtra(ModelKeys.URL));
    }

    private static Intent opened(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
