/*
 * Shows orders as an expandable list: each group is an Order, and its children are that order's
 * sub-orders. The group row is styled by the group's status. Each child row shows a sub-order's
 * title and value, plus a spacer after the group's last child. getOrder is the shared lookup for
 * getChild and child binding.
 */
package lib.base.adapter;

import lib.base.R;
import lib.base.holder.OrderGroupHolder;
import lib.base.model.order.Order;
import lib.ys.adapter.GroupAdapterEx;
import lib.ys.util.res.ColorResolver;

public class OrderGroupAdapter extends GroupAdapterEx<Order, OrderGroupHolder> {

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getOrder(groupPosition, childPosition);
    }

    @Override
    public int getGroupLayoutId() {
        return R.layout.layout_order_item_group;
    }

    @Override
    public void bindGroupView(int groupPosition, boolean isExpanded, OrderGroupHolder holder) {
        Order group = getGroup(groupPosition);
        // Status 1 selects the un-paid colors and leaves the option text empty. Any other status
        // gets the paid colors and a fixed option label. Both branches clear the status text.
        if (group.getInt(Order.OrderField.status) == 1) {
            holder.getStatusView().setText("");
            holder.getOptionView().setText("");
            holder.getLayoutBar().setBackgroundColor(ColorResolver.getColor(R.color.order_bg_un_pay));
            holder.getOptionView().setBackgroundResource(R.drawable.order_bg_un_pay);
        } else {
            holder.getStatusView().setText("");
            holder.getOptionView().setText("查看服务进度");
            holder.getLayoutBar().setBackgroundColor(ColorResolver.getColor(R.color.order_bg_paid));
            holder.getOptionView().setBackgroundResource(R.drawable.order_bg_paid);
        }
    }

    @Override
    public int getChildLayoutId() {
        return R.layout.layout_order_item_child;
    }

    @Override
    public void bindChildView(int groupPosition, int childPosition, boolean isLastChild, OrderGroupHolder holder) {
        Order item = getOrder(groupPosition, childPosition);
        holder.getChildNameView().setText(item.getString(Order.OrderField.title));
        holder.getChildTextView().setText(item.getString(Order.OrderField.value));
        // Show type 1 highlights the value text, and any other value uses the normal color.
        // Because both branches set a color, a previous binding's color is always overwritten.
        if (item.getInt(Order.OrderField.show_type) == 1) {
            holder.getChildTextView().setTextColor(ColorResolver.getColor(R.color.order_text_highlight));
        } else {
            holder.getChildTextView().setTextColor(ColorResolver.getColor(R.color.order_text));
        }
        // 分隔条
        if (childPosition == getLastChildPosition(groupPosition)) {
            showView(holder.getChildSpace());
        } else {
            goneView(holder.getChildSpace());
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Order group = getGroup(groupPosition);
        return group.getSubOrders().size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just the child position, so they repeat across groups.
        return childPosition;
    }

    public Order getOrder(int groupPosition, int childPosition) {
        Order group = getGroup(groupPosition);
        return group.getSubOrders().get(childPosition);
    }
}
