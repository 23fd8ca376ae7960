package lib.ys.activity.form;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.ys.activity.list.ListActivityEx;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.adapter.interfaces.IBaseAdapter;
import lib.ys.adapter.interfaces.OnAdapterClickListener;
import lib.ys.form.FormItemEx;

/**
 * 表单界面: 列表的每行是一个表单项自己的视图
 */
public abstract class FormActivityEx<T extends FormItemEx<VH>, VH extends ViewHolderEx> extends ListActivityEx<T>
        implements OnAdapterClickListener {

    @Override
    public IBaseAdapter getAdapter() {
        return createAdapter();
    }

    @Override
    public IAdapter<T> createAdapter() {
        return new FormAdapter<T>(this);
    }

    /**
     * A row tap first lets the item open its intent.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item != null) {
            ((FormItemEx<?>) item).onItemClick(view);
        }
        super.onItemClick(parent, view, position, id);
    }

    public void refreshItem(int position) {
        getItem(position).refresh();
    }

    /**
     * A click on a view inside the row of the item at position.
     */
    @Override
    public void onAdapterClick(int position, View view) {
        onFormItemViewClick(view, position, view.getTag());
    }

    protected void onFormItemViewClick(View v, int position, Object tag) {
    }

    /**
     * Shows each item's own row, which the item keeps, so rows are not recycled; the clicks on
     * views inside a row go to the listener with the row's position.
     */
    public static class FormAdapter<T extends FormItemEx<?>> extends BaseAdapter implements IAdapter<T> {

        private final List<T> data = new ArrayList<T>();
        private final OnAdapterClickListener listener;

        public FormAdapter(OnAdapterClickListener listener) {
            this.listener = listener;
        }

        @Override
        public List<T> getData() {
            return data;
        }

        @Override
        public void setData(List<T> list) {
            data.clear();
            addAll(list);
        }

        @Override
        public void addAll(List<T> list) {
            if (list != null) {
                data.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public void add(T item) {
            data.add(item);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public T getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            T item = data.get(position);
            item.setOnViewClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onAdapterClick(position, v);
                }
            });
            return item.getView(parent);
        }
    }
}
