/*
 * Holder for a timeline row. The line above the dot, the dot itself and the line below come back
 * as plain views, while the title and time come back cast to TextView.
 */
package lib.base.holder;

import android.view.View;
import android.widget.TextView;

import lib.base.R;
import lib.ys.adapter.ViewHolderEx;

public class OptionTimelineHolder extends ViewHolderEx {

    public OptionTimelineHolder(View itemView) {
        super(itemView);
    }

    public View getLineTop() {
        return getView(R.id.op_line_top);
    }

    public View getDot() {
        return getView(R.id.op_dot);
    }

    public View getLineBottom() {
        return getView(R.id.op_line_bottom);
    }

    public TextView getTitleView() {
        return (TextView) getView(R.id.op_tv_title);
    }

    public TextView getTimeView() {
        return (TextView) getView(R.id.op_tv_time);
    }
}
