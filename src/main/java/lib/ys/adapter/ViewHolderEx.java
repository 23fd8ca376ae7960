/*
 * Row holder base; ItemHolder.create calls its public (View) constructor.
 */
package lib.ys.adapter;

import android.view.View;

/**
 * 列表行的holder
 */
public class ViewHolderEx extends ItemHolder {

    public ViewHolderEx(View itemView) {
        super(itemView);
    }
}
