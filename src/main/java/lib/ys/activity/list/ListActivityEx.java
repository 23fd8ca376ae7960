/*
 * Builds a list screen around one adapter that holds the rows. onCreate takes the adapter from
 * getAdapter before the base onCreate. findViews passes it, with the optional header and footer,
 * to setUpList. getData, getItem, addItem and setData all work on that same adapter. A network
 * result is cast to ListResult: on success its rows replace the data, the content view shows and
 * onDataLoaded runs. A failed result is passed to onNetworkError, so subclasses handle server and
 * transport failures in one place.
 */
package lib.ys.activity.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import lib.network.error.NetworkError;
import lib.ys.R;
import lib.ys.activity.ActivityEx;
import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.adapter.interfaces.IBaseAdapter;
import lib.ys.decor.DecorLayout.ViewState;
import lib.ys.network.resp.ListResult;

/**
 * 列表界面: 内容中的ListView(@id/list_view)显示getAdapter()给出的适配器, 带可选的页头页脚;
 * 从服务器取到的ListResult替换列表的数据
 */
public abstract class ListActivityEx<T> extends ActivityEx implements OnItemClickListener {

    private IAdapter<T> adapter;

    /**
     * The cast throws ClassCastException unless getAdapter returns an IAdapter, such as AdapterEx
     * or GroupAdapterEx.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made first, so that initData can add items.
        adapter = (IAdapter<T>) getAdapter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_list;
    }

    @Override
    public void initData() {
        addItems();
    }

    /**
     * Adds the rows of a list that is built on the spot.
     */
    public void addItems() {
    }

    /**
     * Called once, when the screen is created.
     */
    public abstract IBaseAdapter getAdapter();

    public abstract IAdapter<T> createAdapter();

    @Override
    public void findViews() {
        // Uses the adapter set in onCreate; header and footer come from the overridable create
        // methods, which return null by default.
        setUpList((ListView) findView(R.id.list_view), adapter, createHeaderView(), createFooterView(), this);
    }

    /**
     * Adds header and footer (either may be null), then the adapter and the row click listener.
     */
    public static void setUpList(ListView listView, IBaseAdapter adapter, View header, View footer,
                                 OnItemClickListener listener) {
        // Headers and footers are added before the adapter is set, an order that older ListView
        // releases required.
        if (header != null) {
            listView.addHeaderView(header);
        }
        if (footer != null) {
            listView.addFooterView(footer);
        }
        // ExpandableListView refuses a plain ListAdapter, so it gets the adapter through its
        // expandable overload; either cast throws ClassCastException if the adapter is of the
        // other kind.
        if (listView instanceof ExpandableListView) {
            ((ExpandableListView) listView).setAdapter((ExpandableListAdapter) adapter);
        } else {
            listView.setAdapter((ListAdapter) adapter);
        }
        listView.setOnItemClickListener(listener);
    }

    protected View createHeaderView() {
        return null;
    }

    protected View createFooterView() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Framework positions count header rows too. With one header, a tap at position 3 becomes
        // data row 2. The header itself gives -1 and a footer gives a value at or past the row
        // count, and both are dropped.
        position -= ((ListView) parent).getHeaderViewsCount();
        if (position >= 0 && position < getData().size()) {
            onItemClick(view, position);
        }
    }

    /**
     * position counts the data rows only.
     */
    protected void onItemClick(View v, int position) {
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public T getItem(int position) {
        return getData().get(position);
    }

    public T addItem(T item) {
        adapter.add(item);
        return item;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkSuccess(int id, Object result) {
        // The cast assumes every request of a list screen parses to a ListResult; any other result
        // type throws ClassCastException.
        ListResult<T> list = (ListResult<T>) result;
        if (list.isSucceed()) {
            setData(list.getData());
            setViewState(ViewState.STATE_CONTENT);
            onDataLoaded();
        } else {
            // Sends a server-side failure down the same error path as a transport error, including
            // any subclass overrides.
            onNetworkError(id, new NetworkError(list.getError()));
        }
    }

    /**
     * The error view shows only while the list is empty.
     */
    @Override
    public void onNetworkError(int id, NetworkError error) {
        super.onNetworkError(id, error);
        setViewState(adapter.isEmpty() ? ViewState.STATE_ERROR : ViewState.STATE_CONTENT);
    }

    /**
     * Paging subclasses override this to append later pages instead of replacing the rows.
     */
    protected void setData(List<T> list) {
        adapter.setData(list);
    }

    public void onDataLoaded() {
    }
}
