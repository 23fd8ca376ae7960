/*
 * Binds each message row to the message text and its create_time, in the message item layout; the
 * time is shown as the string stored on the item, with no formatting.
 */
package zmjh.hm.adapter;

import lib.ys.adapter.AdapterEx;

import zmjh.hm.app.R;
import zmjh.hm.model.Msg;
import zmjh.hm.model.Msg.MsgKey;
import zmjh.hm.viewholder.MsgItemHolder;

/**
 * 我的消息
 */
public class MsgAdapter extends AdapterEx<Msg, MsgItemHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_msg_item;
    }

    @Override
    protected void bindView(int position, MsgItemHolder holder) {
        Msg msg = getItem(position);
        holder.getContentText().setText(msg.getString(MsgKey.message));
        holder.getTimeText().setText(msg.getString(MsgKey.create_time));
    }
}
