/*
 * Holder for one wheel row, exposing its text label found by id and cast to TextView.
 */
package lib.base.holder;

import android.view.View;
import android.widget.TextView;

import lib.base.R;
import lib.ys.adapter.ViewHolderEx;

public class WheelItemHolder extends ViewHolderEx {

	public WheelItemHolder(View itemView) {
		super(itemView);
	}
	
	public TextView getTextView() {
		return (TextView) getView(R.id.wheel_item_tv);
	}
}
