/*
 * View holder for a menu row that looks up the test_btn view as a TextView.
 */
package lib.base.menu;

import android.view.View;
import android.widget.TextView;

import lib.base.R;
import lib.ys.adapter.ViewHolderEx;

public class MenuViewHolder extends ViewHolderEx {

    public MenuViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTestButton() {
        return (TextView) getView(R.id.test_btn);
    }

}
