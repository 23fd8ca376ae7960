/*
 * Binds a wheel whose items are plain strings, each set directly as the text of one
 * layout_wheel_item row.
 */
package lib.base.adapter;

import lib.base.R;
import lib.base.holder.WheelItemHolder;
import lib.ys.view.wheel.WheelAdapterEx;

public class WheelTextAdapter extends WheelAdapterEx<String, WheelItemHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_wheel_item;
    }

    @Override
    protected void bindView(int position, WheelItemHolder holder) {
        holder.getTextView().setText(getItem(position));
    }
}
