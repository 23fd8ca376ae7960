/*
 * Holder with accessors for both group-row ids (bar, status, option) and child-row ids (name,
 * text, space). A caller should use only the getters whose ids exist in the layout this holder
 * wraps.
 */
package lib.base.holder;

import android.view.View;
import android.widget.TextView;

import lib.base.R;
import lib.ys.adapter.ViewHolderEx;

public class OrderGroupHolder extends ViewHolderEx {

	public OrderGroupHolder(View itemView) {
		super(itemView);
	}
	
	public View getLayoutBar() {
		return getView(R.id.order_item_group_layout_bar);
	}
	
	public TextView getStatusView() {
		return (TextView) getView(R.id.order_item_group_tv_status);
	}
	
	public TextView getOptionView() {
		return (TextView) getView(R.id.order_item_group_tv_option);
	}
	
	public TextView getChildNameView() {
		return (TextView) getView(R.id.order_item_child_tv_name);
	}
	
	public TextView getChildTextView() {
		return (TextView) getView(R.id.order_item_child_tv_text);
	}
	
	public View getChildSpace() {
		return getView(R.id.order_item_child_space);
	}

}
