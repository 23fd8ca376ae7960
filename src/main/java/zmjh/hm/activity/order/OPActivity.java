/*
 * Loads the order-process list for the id in the launching intent, sent as request 0.
 */
package zmjh.hm.activity.order;

import lib.base.activity.order.OpListActivity;

import zmjh.hm.network.RequestBuilder;

public class OPActivity extends OpListActivity {

    @Override
    public void getDataFromNet() {
        exeNetworkReq(0, RequestBuilder.orderProcess(getExtraId()));
    }
}
