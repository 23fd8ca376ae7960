/*
 * Runs a list screen on an adapter that is fetched once in onCreate and kept for the fragment's
 * life. findViews hands that adapter, an optional header and this fragment, as row listener, to
 * the shared list setup. Row taps are shifted past the header rows and checked against the data
 * size before reaching onItemClick(View, int). A network result is read as a ListResult: on
 * success it replaces the adapter's data and shows the content. On failure it becomes a
 * NetworkError carrying the server's message and takes the error path, which shows the error state
 * only while the adapter is empty.
 */
package lib.ys.fragment.generic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.util.List;

import lib.network.error.NetworkError;
import lib.ys.R;
import lib.ys.activity.list.ListActivityEx;
import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.adapter.interfaces.IBaseAdapter;
import lib.ys.decor.DecorLayout.ViewState;
import lib.ys.fragment.FragmentEx;
import lib.ys.network.resp.ListResult;

/**
 * 列表Fragment: 同ListActivityEx, ListView(@id/list_view)显示getAdapter()给出的适配器和可选的页头;
 * 从服务器取到的ListResult替换列表的数据
 */
public abstract class GenericFragmentEx<T> extends FragmentEx implements OnItemClickListener {

    /**
     * Null until onCreate; getData, getItem and addItem depend on it.
     */
    private IAdapter<T> adapter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getAdapter must return an IAdapter, or this cast throws ClassCastException.
        adapter = (IAdapter<T>) getAdapter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_list;
    }

    /**
     * Called once, when the fragment is created.
     */
    public abstract IBaseAdapter getAdapter();

    public abstract IAdapter<T> createAdapter();

    @Override
    public void findViews() {
        // createHeaderView supplies the header, where null means none; this fragment receives the
        // row taps.
        ListActivityEx.setUpList((ListView) findView(R.id.list_view), adapter, createHeaderView(), null, this);
    }

    protected View createHeaderView() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header, a tap on list position 3 becomes data index 2; a tap on the header
        // itself becomes -1 and is dropped below.
        position -= ((ListView) parent).getHeaderViewsCount();
        // Also drops positions past the data, such as footer rows.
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
        // Throws IndexOutOfBoundsException for a position outside the data.
        return getData().get(position);
    }

    public T addItem(T item) {
        adapter.add(item);
        // The same item is returned so a caller can add and use it in one expression.
        return item;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkSuccess(int id, Object result) {
        // The result must be a ListResult, or this throws ClassCastException.
        ListResult<T> list = (ListResult<T>) result;
        if (list.isSucceed()) {
            // Replaces the whole list rather than appending to it.
            adapter.setData(list.getData());
            setViewState(ViewState.STATE_CONTENT);
        } else {
            // The server's message becomes the error, so a failure reported in the response ends
            // the same way as a failed request.
            onNetworkError(id, new NetworkError(list.getError()));
        }
    }

    /**
     * The error view shows only while the list is empty.
     */
    @Override
    public void onNetworkError(int id, NetworkError error) {
        super.onNetworkError(id, error);
        // When a failed reload follows a successful one, the old rows stay visible instead of the
        // error view.
        setViewState(adapter.isEmpty() ? ViewState.STATE_ERROR : ViewState.STATE_CONTENT);
    }
}
