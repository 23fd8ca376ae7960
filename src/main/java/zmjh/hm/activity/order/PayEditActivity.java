/*
 * Creates an order for one product and shows it as a payment form. launch puts the product name,
 * price and remark into the intent, and initData reads them back. getDataFromNet then sends the
 * create-order request. The base class handles that response, and parseNetworkResponse turns the
 * JSON into form rows. The footer button sends the collected form JSON as a pay request, parsed as
 * a plain result. When a child activity returns RESULT_OK, the coupon amount, amount to pay and
 * per-period amount are recalculated and their rows redrawn.
 */
package zmjh.hm.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import lib.base.item.net.NItem;
import lib.base.network.resp.base.ItemResponse;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.ys.form.FormItemEx;
import lib.ys.network.resp.ListResult;

import zmjh.hm.activity.base.BaseFragmentActivity;
import zmjh.hm.app.R;
import zmjh.hm.network.MsgResponseParser;
import zmjh.hm.network.RequestBuilder;

public class PayEditActivity extends BaseFragmentActivity {

    /**
     * Used both as the intent extra key for the remark and as the title text.
     */
    private static final String emptyValue = "";

    private String productName, productPrice, remark;

    /**
     * The remark key must stay the same constant that initData reads, or the remark arrives as
     * null.
     */
    public static void launch(Context context, String name, String price, String remark) {
        context.startActivity(new Intent(context, PayEditActivity.class)
                .putExtra("name", name)
                .putExtra("price", price)
                .putExtra(emptyValue, remark));
    }

    @Override
    public void initData() {
        super.initData();
        productName = getIntent().getStringExtra("name");
        productPrice = getIntent().getStringExtra("price");
        remark = getIntent().getStringExtra(emptyValue);
    }

    @Override
    public void initTitleBar() {
        bindViews();
        setTitleText(emptyValue);
    }

    @Override
    public void setViews() {
        super.setViews();
        setOnClickListener(R.id.footer_btn);
    }

    @Override
    public void getDataFromNet() {
        // Loading data means creating the order, and the create-order response is what fills the
        // form.
        createOrder();
    }

    @Override
    protected View createFooterView() {
        return inflate(R.layout.layout_order_footer);
    }

    @Override
    public void onClick(View v) {
        // Every click pays. The footer button is the only view registered for clicks in this
        // class.
        payOrder();
    }

    private void createOrder() {
        exeNetworkReq(RequestCode.REQUEST_CREATE_ORDER, RequestBuilder.createOrder(productName, productPrice, remark));
    }

    private void payOrder() {
        // The loading indicator is dismissed in onNetworkSuccess when the pay succeeds; otherwise
        // onNetworkError handles it.
        showLoading(0);
        exeNetworkReq(RequestCode.REQUEST_PAY, RequestBuilder.pay(collectJson()));
    }
    @Override
    public Object onNetworkResponse(int requestId, JsonBody body) throws Exception {
        // Create-order responses take the base path, which yields the form rows; the pay response
        // is parsed as a message result.
        if (requestId == RequestCode.REQUEST_CREATE_ORDER) return super.onNetworkResponse(requestId, body);
        return MsgResponseParser.parseResult(body.getText());
    }

    @Override
    public ListResult<NItem> parseNetworkResponse(int requestId, String json) throws Exception {
        return MsgResponseParser.parseFormItems(json);
    }

    @Override
    public void onNetworkSuccess(int requestId, Object obj) {
        // For the pay request, a reply with isSucceed false becomes a NetworkError carrying the
        // server's error text.
        if (requestId == RequestCode.REQUEST_CREATE_ORDER) super.onNetworkSuccess(requestId, obj);
        else if (((ItemResponse) obj).isSucceed()) dismissLoading();
        else onNetworkError(requestId, new NetworkError(((ItemResponse) obj).getError()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Float.valueOf throws if the price extra is null or not numeric. Example: price 1000,
            // coupon rate 0.1 and periods 3 give coupon 100, pay 900 and per period 300.
            float price = Float.valueOf(productPrice);
            float coupon = getItem(ItemIndex.COUPON).getFloat(FormItemEx.Attr.val);
            float couponPrice = price * coupon;
            // save stores both the number and its string form (for example "100.0"), and
            // refreshItem redraws only that row.
            getItem(ItemIndex.COUPON_PRICE).save(couponPrice, couponPrice + "");
            refreshItem(ItemIndex.COUPON_PRICE);
            float payPrice = price - couponPrice;
            getItem(ItemIndex.PAY_PRICE).save(payPrice, payPrice + "");
            refreshItem(ItemIndex.PAY_PRICE);
            // With a periods value of 0, the float division gives Infinity instead of throwing.
            float perPrice = payPrice / getItem(ItemIndex.PERIODS).getFloat(FormItemEx.Attr.val);
            getItem(ItemIndex.PER_PRICE).save(perPrice, perPrice + "");
            refreshItem(ItemIndex.PER_PRICE);
        }
    }
    /**
     * Positions of the rows in the server-built form; these must match the order in which
     * parseFormItems returns them.
     */
    private @interface ItemIndex {
        int ITEM_0 = 0;
        int ITEM_1 = 1;
        int COUPON = 2;
        int COUPON_PRICE = 3;
        int PAY_PRICE = 4;
        int PERIODS = 5;
        int PER_PRICE = 6;
    }

    /**
     * Request ids that onNetworkResponse and onNetworkSuccess use to tell the two calls apart.
     */
    private @interface RequestCode {

        int REQUEST_CREATE_ORDER = 0;
        int REQUEST_PAY = 1;
    }
}
