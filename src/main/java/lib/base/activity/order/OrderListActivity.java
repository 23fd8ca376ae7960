/*
 * Base paged screen that shows orders as groups of an expandable list. Responses are parsed into
 * orders, every group is expanded after each load, and tapping a group header opens a detail
 * screen chosen by the order's status. Subclasses supply the two detail intents, and the chosen
 * one receives the order id under the shared data key.
 */
package lib.base.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import lib.base.R;
import lib.base.activity.base.BasePagedActivity;
import lib.base.adapter.OrderGroupAdapter;
import lib.base.model.ModelKeys;
import lib.base.model.order.Order;
import lib.base.network.ResponseParser;
import lib.ys.adapter.GroupAdapterEx;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.network.resp.ListResult;

import org.json.JSONException;

public abstract class OrderListActivity extends BasePagedActivity<Order> {

    @Override
    public int getContentViewId() {
        return R.layout.sr_group_list_layout_no_divider;
    }

    @Override
    public IAdapter getAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        setTitleText("");
        bindViews();
    }

    @Override
    public void setViews() {
        super.setViews();
        // The group arrow is hidden because header clicks are consumed by onGroupClick and never
        // toggle a group.
        setGroupIndicatorEnabled(false);
    }

    @Override
    public GroupAdapterEx<Order, ? extends ViewHolderEx> createAdapter() {
        return new OrderGroupAdapter();
    }

    @Override
    public ListResult<Order> parseNetworkResponse(int requestCode, String json) throws JSONException {
        return ResponseParser.parseOrders(json);
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();

        // Expands every group after each load so the order items show without a tap.
        expandAllGroups();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        int status = getItem(groupPosition).getInt(Order.OrderField.status);
        String orderId = getItem(groupPosition).getString(Order.OrderField.order_id);
        // orders with status 2 open the completed-order screen
        if (status == 2) {
            startActivity(getCompletedIntent().putExtra(ModelKeys.DATA, orderId));
        } else {
            startActivity(getPendingIntent().putExtra(ModelKeys.DATA, orderId));
        }
        // Returning true consumes the click, so the list does not collapse or expand the group.
        return true;
    }

    protected abstract Intent getCompletedIntent();

    protected abstract Intent getPendingIntent();
}
