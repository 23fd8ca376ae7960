package zmjh.hm.page;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

import lib.base.model.ModelKeys;
import zmjh.hm.AppCase;
import zmjh.hm.activity.MainActivity;
import zmjh.hm.activity.Project2Activity;
import zmjh.hm.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class WebFragmentTest extends AppCase {

    @Test
    public void loadsItsPageAndOpensOtherLinksInProject2() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_tv_tab_project).performClick();
        WebFragment page = page(main, WebFragment.class);
        WebView web = (WebView) page.findView(R.id.web_view);
        assertNotNull(shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example/topic/1");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Project2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://shop.example/topic/1", intent.getStringExtra(ModelKeys.URL));
    }
}
