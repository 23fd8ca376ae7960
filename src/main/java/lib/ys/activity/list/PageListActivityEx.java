/*
 * Grouped, paged list. After the base setup it takes @id/list_view as an ExpandableListView and
 * routes group clicks to this screen, whose subclass supplies onGroupClick.
 */
package lib.ys.activity.list;

import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

import lib.ys.R;

/**
 * 分组的分页列表: 内容中的@id/list_view须是ExpandableListView, 适配器为GroupAdapterEx, 各组即数据
 */
public abstract class PageListActivityEx<T> extends RefreshListActivityEx<T> implements OnGroupClickListener {

    private ExpandableListView groupListView;

    @Override
    public void findViews() {
        super.findViews();
        groupListView = (ExpandableListView) findView(R.id.list_view);
        groupListView.setOnGroupClickListener(this);
    }

    /**
     * The indicator shows by default; false removes it.
     */
    public void setGroupIndicatorEnabled(boolean enabled) {
        if (!enabled) {
            groupListView.setGroupIndicator(null);
        }
    }

    public void expandAllGroups() {
        // Each data item is one group, so the data size is the group count; call only after
        // findViews has set groupListView.
        for (int i = 0; i < getData().size(); i++) {
            groupListView.expandGroup(i);
        }
    }
}
