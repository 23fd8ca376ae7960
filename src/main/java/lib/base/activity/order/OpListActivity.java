/*
 * Base pull-to-refresh screen that lists OP items: each network response body is parsed into a
 * list result by the shared response parser and shown through an order-progress adapter.
 * Subclasses can read the id their caller passed in through getExtraId.
 */
package lib.base.activity.order;

import lib.base.activity.base.BaseRefreshActivity;
import lib.base.adapter.OrderProgressAdapter;
import lib.base.model.ModelKeys;
import lib.base.model.order.OP;
import lib.base.network.ResponseParser;
import lib.ys.adapter.AdapterEx;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.network.resp.ListResult;

import org.json.JSONException;

public abstract class OpListActivity extends BaseRefreshActivity<OP> {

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
    public AdapterEx<OP, ? extends ViewHolderEx> createAdapter() {
        return new OrderProgressAdapter();
    }

    @Override
    public ListResult<OP> parseNetworkResponse(int requestCode, String json) throws JSONException {
        return ResponseParser.parseOrderResponse(json);
    }

    /**
     * Returns the string extra stored under the shared data key, or null when the launching intent
     * carries none.
     */
    protected String getExtraId() {
        return getIntent().getStringExtra(ModelKeys.DATA);
    }
}
