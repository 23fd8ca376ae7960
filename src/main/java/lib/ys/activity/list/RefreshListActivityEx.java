/*
 * Pages a server list twenty rows at a time. The pull-to-refresh listener, the scroll listener,
 * setData and onNetworkError share page, lastPage and loading. A load sets loading, and endLoad
 * clears it after setData or an error; only then can the scroll listener ask for the next page.
 * getPage and getPageSize expose the position for building the request.
 */
package lib.ys.activity.list;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import java.util.List;

import lib.network.error.NetworkError;
import lib.ys.R;

/**
 * 从服务器分页加载的列表: 创建时加载第一页, 下拉(@id/swipe_refresh_layout)重新加载, 滚到底加载下一页;
 * 列表为空时显示@id/empty_view(若有)
 */
public abstract class RefreshListActivityEx<T> extends ListActivityEx<T> {

    private static final int PAGE_SIZE = 20;

    /**
     * Starts at 1; it moves forward on scroll-to-end and back when a later page fails.
     */
    private int page = 1;
    private boolean lastPage;
    private boolean loading;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onRetryClick();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void findViews() {
        super.findViews();
        View layout = findView(R.id.swipe_refresh_layout);
        // The refresh layout is optional; without it, only scrolling loads more.
        if (layout instanceof SwipeRefreshLayout) {
            refreshLayout = (SwipeRefreshLayout) layout;
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // Resets to the first page so that setData replaces the rows instead of adding
                    // to them.
                    page = 1;
                    onRetryClick();
                }
            });
        }
        ListView listView = (ListView) findView(R.id.list_view);
        View emptyView = findView(R.id.empty_view);
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }
        listView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount includes header and footer rows. With 20 rows, first visible 12
                // and 8 visible, 12 + 8 reaches 20 and page 2 is requested. loading blocks a
                // second request while one is running.
                if (!loading && !lastPage && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    page++;
                    onRetryClick();
                }
            }
        });
    }

    /**
     * Loads the current page, showing the loading state only while the list is empty.
     */
    @Override
    public void onRetryClick() {
        loading = true;
        if (getData().isEmpty()) {
            super.onRetryClick();
        } else {
            getDataFromNet();
        }
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * The first page replaces the rows, a later one is added to them; a short page is the last.
     */
    @Override
    protected void setData(List<T> list) {
        // A null list also counts as the last page. A page of 7 rows ends paging, while a page of
        // exactly 20 allows one more request.
        lastPage = list == null || list.size() < PAGE_SIZE;
        if (page == 1) {
            super.setData(list);
        } else if (list != null) {
            for (T item : list) {
                addItem(item);
            }
        }
        endLoad(false);
    }

    @Override
    public void onNetworkError(int id, NetworkError error) {
        // Also reached when onNetworkSuccess gets a failed ListResult. If page 3 fails, page drops
        // back to 2, so the next scroll asks for page 3 again; page 1 stays at 1.
        endLoad(true);
        super.onNetworkError(id, error);
    }

    private void endLoad(boolean failed) {
        if (failed && page > 1) {
            page--;
        }
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
