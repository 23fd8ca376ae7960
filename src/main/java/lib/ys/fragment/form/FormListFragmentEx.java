/*
 * Shows a form as a list whose adapter is a FormAdapter built with this fragment. A row tap goes
 * first to the tapped item's own onItemClick with the row view, then to the list's row handling. A
 * click on a view inside a row arrives through onAdapterClick and is passed to onFormItemViewClick
 * with that view's tag.
 */
package lib.ys.fragment.form;

import android.view.View;
import android.widget.AdapterView;

import lib.ys.activity.form.FormActivityEx.FormAdapter;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.adapter.interfaces.IBaseAdapter;
import lib.ys.adapter.interfaces.OnAdapterClickListener;
import lib.ys.form.FormItemEx;
import lib.ys.fragment.generic.GenericFragmentEx;

/**
 * 表单Fragment: 同FormActivityEx, 列表的每行是一个表单项自己的视图
 */
public abstract class FormListFragmentEx<T extends FormItemEx<VH>, VH extends ViewHolderEx> extends GenericFragmentEx<T>
        implements OnAdapterClickListener {

    @Override
    public IBaseAdapter getAdapter() {
        // Builds a new adapter on each call; GenericFragmentEx calls this once, in onCreate, and
        // keeps the result.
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
        // A position with no item skips the item's own handling but still reaches the list
        // handling below.
        if (item != null) {
            ((FormItemEx<?>) item).onItemClick(view);
        }
        // The base class shifts the position past header rows before calling onItemClick(View,
        // int).
        super.onItemClick(parent, view, position, id);
    }

    @Override
    public void onAdapterClick(int position, View view) {
        // The view's tag is passed along so a subclass can tell which control inside the row was
        // clicked.
        onFormItemViewClick(view, position, view.getTag());
    }

    protected void onFormItemViewClick(View v, int position, Object tag) {
    }
}
