/*
 * Expandable-list adapter that keeps the groups in its own list and leaves child counts and child
 * items to subclasses. Group rows and child rows are inflated from their own layouts. Both kinds
 * get a holder of the one class named in the subclass's type arguments, stored as the row's tag,
 * which bindGroupView and bindChildView then fill. setData, addAll and add change the list and
 * notify the view.
 */
package lib.ys.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.ys.adapter.interfaces.IAdapter;

/**
 * ExpandableListView的适配器: 数据为各组, 组行与子行共用一种holder
 */
public abstract class GroupAdapterEx<T, VH extends ViewHolderEx> extends BaseExpandableListAdapter implements IAdapter<T> {

    /**
     * setData and addAll copy elements into this list, so later changes to a caller's list do not
     * show here. getData hands out this live list, so changes made through it skip
     * notifyDataSetChanged.
     */
    private final List<T> data = new ArrayList<T>();

    public abstract int getGroupLayoutId();

    public abstract int getChildLayoutId();

    public abstract void bindGroupView(int groupPosition, boolean isExpanded, VH holder);

    public abstract void bindChildView(int groupPosition, int childPosition, boolean isLastChild, VH holder);

    @Override
    public List<T> getData() {
        return data;
    }

    @Override
    public void setData(List<T> list) {
        data.clear();
        // clear is followed by addAll, which notifies once even when list is null, leaving no
        // groups.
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
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they change when groups move, as hasStableIds reports.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = obtainView(getGroupLayoutId(), convertView, parent);
        bindGroupView(groupPosition, isExpanded, (VH) view.getTag());
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = obtainView(getChildLayoutId(), convertView, parent);
        bindChildView(groupPosition, childPosition, isLastChild, (VH) view.getTag());
        return view;
    }

    public int getLastChildPosition(int groupPosition) {
        return getChildrenCount(groupPosition) - 1;
    }

    protected void showView(View v) {
        v.setVisibility(View.VISIBLE);
    }

    protected void goneView(View v) {
        v.setVisibility(View.GONE);
    }

    private View obtainView(int layoutId, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // The holder class comes from this adapter's type arguments; a reused convertView
            // keeps the holder stored in its tag.
            convertView.setTag(ItemHolder.create(this, convertView));
        }
        return convertView;
    }
}
