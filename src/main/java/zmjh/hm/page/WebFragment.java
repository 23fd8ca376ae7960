/*
 * Web page fragment that loads defaultUrl. A link equal to defaultUrl loads in place, and any
 * other link opens Project2Activity with that URL in the ItemKeys.URL extra.
 */
package zmjh.hm.page;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lib.base.form.BaseFormEventFragment;

import zmjh.hm.activity.Project2Activity;
import zmjh.hm.model.ItemKeys;

/**
 * Fragment:WebView
 */

public class WebFragment extends BaseFormEventFragment {

    private final static String defaultUrl = "";

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals(defaultUrl)) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(getContext(), Project2Activity.class)
                            .putExtra(ItemKeys.URL, url));
                }
                // Returning true in both branches stops the WebView from loading the link by
                // itself.
                return true;
            }

        };
    }

    @Override
    protected void loadPage() {
        loadUrl(defaultUrl);
    }

}
