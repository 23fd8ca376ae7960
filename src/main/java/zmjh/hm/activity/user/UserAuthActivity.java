/*
 * Shows a server-built personal-info form and can send an SMS code for it. getDataFromNet requests
 * the form, the base class handles the reply, and parseNetworkResponse turns the JSON into rows.
 * Tapping a type-8 row checks the mobile number in row 0 and requests a captcha. On success, that
 * request starts the countdown on row 1.
 */
package zmjh.hm.activity.user;

import android.support.annotation.NonNull;
import android.view.View;

import lib.base.item.net.NItem;
import lib.base.network.resp.base.ItemResponse;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.ys.form.FormItemEx;
import lib.ys.network.resp.ListResult;
import lib.ys.util.RegexUtil;
import lib.ys.util.TextUtil;

import zmjh.hm.activity.base.BaseFragmentActivity;
import zmjh.hm.app.R;
import zmjh.hm.item.net.NItem10;
import zmjh.hm.item.net.NItem8;
import zmjh.hm.network.MsgResponseParser;
import zmjh.hm.network.RequestBuilder;

/**
 * Desc:个人信息编辑页
 */

public class UserAuthActivity extends BaseFragmentActivity {

    /**
     * Request ids: the form load uses the base flow, and the captcha request is handled
     * separately.
     */
    private static final int REQUEST_INFO = 0;
    private static final int REQUEST_SUBMIT = 1;

    @Override
    @NonNull
    public int getContentViewId() {
        return R.layout.activity_user_auth;
    }

    @Override
    public void initTitleBar() {
        setTitleText("填写个人信息");
        bindViews();
    }

    @Override
    public void setViews() {
        super.setViews();
        setOnClickListener(R.id.auth_footer_tv);
    }

    @Override
    public void getDataFromNet() {
        exeNetworkReq(REQUEST_INFO, RequestBuilder.userAuth());
    }

    @Override
    public void onClick(View v) {
        for (NItem item : getData()) {
            if (item instanceof NItem10) {
                break;
            }
        }
        collectJson();
    }

    @Override
    protected void onFormItemViewClick(View v, int position, Object tag) {
        //获取验证码
        if (getItem(position).getType() == 8) {
            // The mobile number is read from the value of the first form row.
            String mobile = getItem(0).getString(FormItemEx.Attr.val);
            if (TextUtil.isEmpty(mobile)) {
                showToast("请输入手机号");
            } else if(!RegexUtil.isMobile(mobile)) {
                showToast("手机号格式不正确");
            } else {
                submitMobile(mobile);
            }
        }
    }

    private void submitMobile(String mobile) {
        showLoading(0);
        exeNetworkReq(REQUEST_SUBMIT, RequestBuilder.captcha(mobile));
    }

    @Override
    public Object onNetworkResponse(int requestId, JsonBody body) throws Exception {
        // Captcha replies are parsed as a plain result; the form load falls back to the base
        // parsing.
        return requestId == REQUEST_SUBMIT ? MsgResponseParser.parseResult(body.getText()) : super.onNetworkResponse(requestId, body);
    }

    @Override
    public ListResult<NItem> parseNetworkResponse(int requestId, String json) throws Exception {
        return MsgResponseParser.parseFormItems(json);
    }

    @Override
    public void onNetworkSuccess(int requestId, Object obj) {
        if (requestId == REQUEST_SUBMIT) {
            ItemResponse resp = (ItemResponse) obj;
            if (resp.isSucceed()) {
                dismissLoading();
                // Row 1 is cast to NItem8, so the form must put that item type at position 1 or a
                // ClassCastException follows.
                NItem8 codeItem = (NItem8) getItem(1);
                codeItem.startCountDown();
            } else {
                onNetworkError(requestId, new NetworkError(resp.getError()));
            }
        } else {
            // The form-load reply is left to the base class, which fills the list.
            super.onNetworkSuccess(requestId, obj);
        }
    }

}
