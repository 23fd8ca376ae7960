package lib.ys.form;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import lib.ys.adapter.ItemHolder;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.util.res.ResLoader;

/**
 * 表单项: 一行视图(getLayoutId), 其holder由子类的类型参数决定, 由refresh(holder)填充, 由check()校验
 */
public abstract class FormItemEx<VH extends ViewHolderEx> extends FormEx {

    public enum Attr {
        type, key, val, text, name, hint, toast, enable, related, drawable, intent, height, data
    }

    private VH holder;
    private View.OnClickListener viewClickListener;

    public abstract int getLayoutId();

    protected abstract void refresh(VH holder);

    public abstract boolean check();

    public int getType() {
        return getInt(Attr.type);
    }

    /**
     * The item's own row: inflated on the first call, refreshed on every call.
     */
    public View getView(ViewGroup parent) {
        if (holder == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = ItemHolder.create(this, view);
        }
        refresh(holder);
        return holder.getLayout();
    }

    /**
     * Shows the current values in the row, if it was made.
     */
    public void refresh() {
        if (holder != null) {
            refresh(holder);
        }
    }

    public void save(Object val, String text) {
        put(Attr.val, val);
        put(Attr.text, text);
    }

    /**
     * Opens the item's intent, if it has one.
     */
    public void onItemClick(View v) {
        Object intent = getObject(Attr.intent);
        if (intent != null) {
            v.getContext().startActivity((Intent) intent);
        }
    }

    /**
     * Receives the clicks of the views given to setOnClickListener(View), e.g. from the form screen.
     */
    public void setOnViewClickListener(View.OnClickListener listener) {
        viewClickListener = listener;
    }

    protected void setOnClickListener(View v) {
        v.setOnClickListener(viewClickListener);
    }

    protected void showToast(String text) {
        Toast.makeText(ResLoader.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
