/*
 * Home page with a product list under a header that holds a banner and a category grid. Loading is
 * chained: when the banner is empty, banners are requested first, and only a successful banner
 * reply triggers the product request. The product reply is parsed by parseNetworkResponse through
 * the base list flow. Tapping a category, the search icon or a product opens SimpleWebViewActivity
 * with a URL and a title. The banner auto-plays while the fragment is resumed and stops on pause.
 */
package zmjh.hm.page;

import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.GridView;

import lib.base.activity.SimpleWebViewActivity;
import lib.base.form.GenericListFormFragment;
import lib.base.network.resp.base.ListResponse;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.ys.Logger;
import lib.ys.adapter.AdapterEx;
import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.adapter.interfaces.OnAdapterClickListener;
import lib.ys.decor.DecorLayout.ViewState;
import lib.ys.network.resp.ListResult;

import org.json.JSONException;

import zmjh.hm.adapter.ClassifyAdapter;
import zmjh.hm.adapter.ProductAdapter;
import zmjh.hm.app.R;
import zmjh.hm.model.HomeClassify;
import zmjh.hm.model.ItemKeys;
import zmjh.hm.model.Product;
import zmjh.hm.network.MsgResponseParser;
import zmjh.hm.network.RequestBuilder;
import zmjh.hm.views.BannerWidget;

/**
 * Fragment:首页
 */

public class HomeFragment extends GenericListFormFragment<Product> {

    /**
     * Request ids: banners take a custom path, and products take the base list path.
     */
    private static final int REQUEST_BANNER = 0;
    private static final int REQUEST_PRODUCTS = 1;
    private BannerWidget banner;
    private GridView gridView;
    private ClassifyAdapter classifyAdapter; //分类适配器
    @Override
    public IAdapter getAdapter() {
        // Each call builds a new ProductAdapter through createAdapter.
        return createAdapter();
    }

    @Override
    public void initData() {
        // Fills the grid with eight category entries, each with an icon resource plus text and URL
        // literals.
        classifyAdapter = new ClassifyAdapter();
        classifyAdapter.add(createClassify(R.mipmap.home_ic_all, "", ""));
        classifyAdapter.add(createClassify(R.mipmap.home_ic_micro_plastic, "", ""));
        classifyAdapter.add(createClassify(R.mipmap.home_ic_surgery, "", ""));
        classifyAdapter.add(createClassify(R.mipmap.home_ic_injection, "", ""));
        classifyAdapter.add(createClassify(R.mipmap.home_ic_tattoo, "", ""));
        classifyAdapter.add(createClassify(R.mipmap.home_ic_skin, "", ""));
        classifyAdapter.add(createClassify(R.mipmap.home_ic_hair, "", ""));
        classifyAdapter.add(createClassify(R.mipmap.home_ic_mouth, "", ""));
        classifyAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View view) {
                Logger.d(TAG, "");
                // The category at the tapped position supplies both the page URL and the title.
                HomeClassify classify = classifyAdapter.getItem(position);
                startActivity(new Intent(getContext(), SimpleWebViewActivity.class)
                        .putExtra(ItemKeys.URL, classify.getString(HomeClassify.HomeClassifyKey.url))
                        .putExtra(ItemKeys.TITLE, classify.getString(HomeClassify.HomeClassifyKey.text)));
            }
        });
    }

    @Override
    public void initTitleBar() {
        setTitle("");
        // The search icon opens the web page screen with fixed URL and title extras.
        getTitleBar().addViewRight(R.mipmap.title_ic_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SimpleWebViewActivity.class)
                        .putExtra(ItemKeys.URL, "")
                        .putExtra(ItemKeys.TITLE, ""));
            }
        });
    }

    @Override
    public void findViews() {
        super.findViews();
        // The banner and grid are looked up after the base class finds its views, because they
        // live in the header.
        banner = (BannerWidget) findView(R.id.home_header_bw);
        gridView = (GridView) findView(R.id.home_header_gv);
    }

    @Override
    public void setViews() {
        super.setViews();
        // classifyAdapter is created in initData, so initData must run before setViews.
        gridView.setAdapter(classifyAdapter);
    }

    @Override
    public AdapterEx createAdapter() {
        return new ProductAdapter();
    }

    @Override
    public void onItemClick(View v, int position) {
        // The tapped product's own url and title fields feed the web page screen.
        startActivity(new Intent(getContext(), SimpleWebViewActivity.class)
                .putExtra(ItemKeys.URL, getItem(position).getString(Product.ProductKey.url))
                .putExtra(ItemKeys.TITLE, getItem(position).getString(Product.ProductKey.title)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // banner is assigned only in findViews, so it is checked before use.
        if (banner != null) banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) banner.stopAutoPlay();
    }

    @Override
    public View createHeaderView() {
        return inflate(R.layout.layout_home_header);
    }

    @Override
    public void getDataFromNet() {
        // An empty banner means banners never loaded or failed to load, so the whole chain
        // restarts; otherwise only the products are refreshed.
        if (banner.getCount() == 0) {
            requestBanners();
        } else {
            requestProducts();
        }
    }

    private void requestBanners() {
        exeNetworkReq(REQUEST_BANNER, RequestBuilder.banners());
    }

    private void requestProducts() {
        exeNetworkReq(REQUEST_PRODUCTS, RequestBuilder.products());
    }

    //分类
    private HomeClassify createClassify(@DrawableRes int drawable, String text, String url) {
        // Builds the category model that the grid shows and that onAdapterClick reads back by key.
        HomeClassify classify = new HomeClassify();
        classify.put(HomeClassify.HomeClassifyKey.drawable, drawable);
        classify.put(HomeClassify.HomeClassifyKey.text, text);
        classify.put(HomeClassify.HomeClassifyKey.url, url);
        return classify;
    }

    @Override
    public Object onNetworkResponse(int requestId, JsonBody body) throws Exception {
        // Banner replies use their own parser; other requests go through the base flow, which
        // calls parseNetworkResponse.
        return requestId == REQUEST_BANNER ? MsgResponseParser.parseBanners(body.getText()) : super.onNetworkResponse(requestId, body);
    }

    @Override
    public ListResult<Product> parseNetworkResponse(int requestId, String json) throws JSONException {
        return MsgResponseParser.parseProducts(json);
    }

    @Override
    public void onNetworkSuccess(int requestId, Object obj) {
        if (requestId == REQUEST_BANNER) {
            ListResponse resp = (ListResponse) obj;
            if (resp.isSucceed()) {
                // Products are requested before the banner data is set, so the list load starts
                // even while the banner renders.
                requestProducts();
                banner.setData(resp.getData());
            } else {
                onNetworkError(requestId, new NetworkError(resp.getError()));
                // On a banner failure, the page shows the error state and products are never
                // requested.
                setViewState(ViewState.STATE_ERROR);
            }
        } else {
            // Product replies go to the base class, which fills the list.
            super.onNetworkSuccess(requestId, obj);
        }
    }
}
