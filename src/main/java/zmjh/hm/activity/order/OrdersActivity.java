/*
 * Shows the user's order list from the network; tapping a pending or a completed order opens
 * OPActivity.
 */
package zmjh.hm.activity.order;

import android.content.Intent;

import lib.base.activity.order.OrderListActivity;

import zmjh.hm.network.RequestBuilder;

/**
 * Activity:我的订单
 */

public class OrdersActivity extends OrderListActivity {

    @Override
    protected Intent getPendingIntent() {
        return new Intent(this, OPActivity.class);
    }

    @Override
    protected Intent getCompletedIntent() {
        return new Intent(this, OPActivity.class);
    }

    @Override
    public void getDataFromNet() {
        // Request id 0 is the only request this screen sends.
        exeNetworkReq(0, RequestBuilder.orders());
    }
}
