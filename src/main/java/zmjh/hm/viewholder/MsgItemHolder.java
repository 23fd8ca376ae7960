/*
 * Holds one message row and exposes its content and time text views, each fetched by resource id
 * for the adapter to fill.
 */
package zmjh.hm.viewholder;

import android.view.View;
import android.widget.TextView;

import lib.ys.adapter.ViewHolderEx;

import zmjh.hm.app.R;

public class MsgItemHolder extends ViewHolderEx {

    public MsgItemHolder(View view) {
        super(view);
    }

    public TextView getContentText() {
        return (TextView) getView(R.id.msg_item_tv_content);
    }

    public TextView getTimeText() {
        return (TextView) getView(R.id.msg_item_tv_time);
    }

}
