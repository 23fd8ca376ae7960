/*
 * Shows web content with a client that intercepts links: a link starting with URL_PREFIX is read
 * as an order and opens PayEditActivity, and every other link is loaded into the same WebView.
 */
package zmjh.hm.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import lib.base.activity.base.BaseTitleEditActivity;
import lib.ys.Logger;

import zmjh.hm.activity.order.PayEditActivity;

public class Project2Activity extends BaseTitleEditActivity {

    // Links with this prefix carry the order's name, price and id in their query
    private static final String URL_PREFIX = "http://installment.example",
            KEY_VALUE_SEPARATOR = "=";

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d(TAG, "shouldOverrideUrlLoading: url = " + url);
                if (url.startsWith(URL_PREFIX)) {
                    // Takes the text after the first '?' and splits it into key=value pairs; with
                    // no '?' indexOf gives -1, so the whole URL is split. For example
                    // ?name=A%20B&price=99&orderId=7 gives name "A B", price "99", orderId "7"; a
                    // missing key stays null.
                    String[] values = url.substring(url.indexOf("?") + 1).split("&");
                    String name = null, price = null, orderId = null;
                    for (String v : values) {
                        // Keys match by prefix, and only the name is URL-decoded; if decoding
                        // fails the raw encoded name is kept.
                        if (v.startsWith("name")) {
                            name = v.substring(v.indexOf(KEY_VALUE_SEPARATOR) + 1);
                            try {
                                name = URLDecoder.decode(name, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (v.startsWith("price"))
                            price = v.substring(v.indexOf(KEY_VALUE_SEPARATOR) + 1);
                        else if (v.startsWith("orderId"))
                            orderId = v.substring(v.indexOf(KEY_VALUE_SEPARATOR) + 1);
                    }
                    PayEditActivity.launch(Project2Activity.this, name, price, orderId);
                } else
                    view.loadUrl(url);
                // Returning true stops the WebView's own loading in both branches.
                return true;
            }
        };
    }

    @Override
    public void updateTitle(String title) {
        setTitleText(title);
    }

}
