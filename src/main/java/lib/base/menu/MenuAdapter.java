/*
 * Binds each MenuItem into the test_item layout: the title goes on the button, along with the
 * item's click listener if it has one.
 */
package lib.base.menu;

import lib.base.R;
import lib.ys.adapter.AdapterEx;

public class MenuAdapter extends AdapterEx<MenuItem, MenuViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.test_item;
    }

    @Override
    protected void bindView(int pos, MenuViewHolder holder) {
        holder.getTestButton().setText(getItem(pos).title);
        holder.getTestButton().setOnClickListener(getItem(pos).clickListener);
        // Rows without a click listener are made non-clickable, so their button does not take the
        // touch itself.
        holder.getTestButton().setClickable(getItem(pos).clickListener != null);
    }

}
