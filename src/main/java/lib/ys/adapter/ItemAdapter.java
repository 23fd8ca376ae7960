/*
 * Base row adapter that owns its rows in an ArrayList and binds them with the holder pattern.
 * getView inflates getLayoutId once for each new row view and creates the holder class named by
 * the subclass's type arguments. It keeps that holder as the view's tag and passes it to bindView
 * for every position.
 */
package lib.ys.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表的适配器: 每行由getLayoutId()生成, 其holder由子类的类型参数决定, 由bindView()填充
 */
public abstract class ItemAdapter<T, VH extends ItemHolder> extends BaseAdapter {

    private final List<T> data = new ArrayList<T>();

    public abstract int getLayoutId();

    protected abstract void bindView(int position, VH holder);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        // Replacing clears the list, then copies the elements in, with one notification; null
        // leaves the list empty.
        data.clear();
        addAll(list);
    }

    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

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

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // A null convertView means no recycled row is available. Inflating with parent but without
        // attaching gives the root its layout_ parameters.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = ItemHolder.create(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }
}
