/*
 * Shows a WebView with JavaScript on, sends each received page title to updateTitle, and starts
 * loading through the subclass's loadPage once the view is set up.
 */
package lib.ys.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lib.ys.R;

/**
 * 网页界面: 内容为WebView, 由loadPage()载入页面, 页面标题交给updateTitle()
 */
public abstract class WebViewActivityEx extends ActivityEx {

    private WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.layout_web_view;
    }

    @Override
    public void findViews() {
        webView = (WebView) findView(R.id.web_view);
    }

    @Override
    public void setViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Set before loadPage, so the clients are already in place when the first page starts
        // loading.
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                updateTitle(title);
            }
        });
        loadPage();
    }

    protected WebViewClient createWebViewClient() {
        return new WebViewClient();
    }

    protected abstract void loadPage();

    public void loadUrl(String url) {
        // Needs findViews to have run; before that webView is null.
        webView.loadUrl(url);
    }

    /**
     * Receives each page's title.
     */
    public void updateTitle(String text) {
    }
}
