/*
 * Lists the user's messages page by page: getDataFromNet requests the current page and page size,
 * and the raw reply is parsed into Msg items shown through MsgAdapter.
 */
package zmjh.hm.activity.me;

import org.json.JSONException;

import lib.base.activity.base.BaseRefreshActivity;
import lib.ys.adapter.AdapterEx;
import lib.ys.adapter.ViewHolderEx;
import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.network.resp.ListResult;

import zmjh.hm.adapter.MsgAdapter;
import zmjh.hm.model.Msg;
import zmjh.hm.network.MsgResponseParser;
import zmjh.hm.network.RequestBuilder;

public class MsgActivity extends BaseRefreshActivity<Msg> {

    @Override
    public IAdapter getAdapter() {
        // Delegates to createAdapter, so each call returns a new MsgAdapter.
        return createAdapter();
    }

    @Override
    public AdapterEx<Msg, ? extends ViewHolderEx> createAdapter() {
        return new MsgAdapter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        setTitleText("我的消息");
        bindViews();
    }

    @Override
    public void getDataFromNet() {
        // Only one request is made here, under code 0, so parseNetworkResponse ignores the code.
        exeNetworkReq(0, RequestBuilder.msgList(0, getPage(), getPageSize()));
    }

    @Override
    public ListResult<Msg> parseNetworkResponse(int requestCode, String rawData) throws JSONException {
        return MsgResponseParser.parseMsgList(rawData);
    }

}
