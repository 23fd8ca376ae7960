package lib.ys.activity.form;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;

import lib.ys.activity.list.ListActivityEx;
import lib.ys.adapter.ItemAdapter;
import lib.ys.adapter.ItemHolder;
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
    public static class FormAdapter<T extends FormItemEx<?>> extends ItemAdapter<T, ItemHolder> implements IAdapter<T> {

        private final OnAdapterClickListener listener;

        public FormAdapter(OnAdapterClickListener listener) {
            this.listener = listener;
        }

        /**
         * Unused: each item makes its own row.
         */
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected void bindView(int position, ItemHolder holder) {
        }

        @Override
        public int getItemViewType(int position) {
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            T item = getItem(position);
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
