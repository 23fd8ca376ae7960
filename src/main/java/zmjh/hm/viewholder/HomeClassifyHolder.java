/*
 * Holds a home category item and exposes its icon and label views, each fetched by resource id and
 * cast to its widget type.
 */
package zmjh.hm.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.ys.adapter.ViewHolderEx;

import zmjh.hm.app.R;

public class HomeClassifyHolder extends ViewHolderEx {

    public HomeClassifyHolder(View view) {
        super(view);
    }

    public ImageView getClassifyImage() {
        return (ImageView) getView(R.id.home_classify_iv);
    }

    public TextView getClassifyText() {
        return (TextView) getView(R.id.home_classify_tv);
    }

}
