/*
 * Web page fragment. findViews enables JavaScript, installs the client from createWebViewClient
 * and calls loadPage, so loadUrl works only once webView is set there.
 */
package lib.ys.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import lib.ys.R;

/**
 * 网页Fragment: 内容为WebView, 由loadPage()载入页面
 */
public abstract class BasicFragmentEx extends FragmentEx {

    private WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.layout_web_view;
    }

    @Override
    public void findViews() {
        webView = (WebView) findView(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(createWebViewClient());
        loadPage();
    }

    protected WebViewClient createWebViewClient() {
        // A plain WebViewClient keeps link navigation inside this WebView.
        return new WebViewClient();
    }

    protected abstract void loadPage();

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
