package zmjh.hm.activity;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

import lib.base.model.ModelKeys;
import zmjh.hm.AppCase;
import zmjh.hm.activity.order.PayEditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Project2ActivityTest extends AppCase {

    @Test
    public void installmentLinkOpensPayEditOthersLoadInPlace() {
        Project2Activity project = start(Project2Activity.class,
                new Intent().putExtra(ModelKeys.URL, "http://shop.example/product/2"));
        WebView web = (WebView) project.findViewById(lib.ys.R.id.web_view);
        assertEquals("http://shop.example/product/2", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Hair removal");
        assertTrue(texts(project).contains("Hair removal"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example/product/3");
        assertEquals("http://shop.example/product/3", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://installment.example/pay?name=%E7%9D%AB%E6%AF%9B&price=2800&orderId=7");
        Intent pay = shadowOf(project).getNextStartedActivity();
        assertEquals(PayEditActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("睫毛", pay.getStringExtra("name"));
        assertEquals("2800", pay.getStringExtra("price"));
        assertTrue(pay.getExtras().toString().contains("7"));
    }
}
