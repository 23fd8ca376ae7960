/*
 * Binds order progress nodes as a timeline. Each row shows a title, a creation time, a dot chosen
 * by status and connector lines chosen by position.
 */
package lib.base.adapter;

import lib.base.R;
import lib.base.holder.OptionTimelineHolder;
import lib.base.model.order.OP;
import lib.ys.adapter.AdapterEx;

/**
 * 订单节点列表
 */
public class OrderProgressAdapter extends AdapterEx<OP, OptionTimelineHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_progress_item;
    }

    @Override
    protected void bindView(int position, OptionTimelineHolder holder) {
        OP item = getItem(position);
        holder.getTitleView().setText(item.getString(OP.OrderItemField.title));
        holder.getTimeView().setText(item.getString(OP.OrderItemField.create_time));
        // Status 1 takes the error dot; any other status takes the done dot.
        if (item.getInt(OP.OrderItemField.status) == 1) {
            holder.getDot().setBackgroundResource(R.drawable.op_dot_err);
        } else {
            holder.getDot().setBackgroundResource(R.drawable.op_dot_done);
        }

        // With three items, row 0 shows only the bottom line, row 1 shows both and row 2 shows
        // only the top. A lone item shows only the top line.
        if (position == 0) {
            if (getCount() == 1) {
                showView(holder.getLineTop());
                hideView(holder.getLineBottom());
            } else {
                hideView(holder.getLineTop());
                showView(holder.getLineBottom());
            }
        } else if (position == getLastItemPosition()) {
            showView(holder.getLineTop());
            hideView(holder.getLineBottom());
        } else {
            showView(holder.getLineTop());
            showView(holder.getLineBottom());
        }
    }
}
