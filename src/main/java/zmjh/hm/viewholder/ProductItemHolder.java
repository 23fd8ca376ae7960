/*
 * Holds one product row and exposes its network image, title, discount price and price views. Each
 * getter fetches the view by resource id and casts it, so the layout must declare those ids with
 * matching widget types.
 */
package zmjh.hm.viewholder;

import android.view.View;
import android.widget.TextView;

import lib.ys.adapter.ViewHolderEx;
import lib.ys.network.image.NetworkImageView;

import zmjh.hm.app.R;

public class ProductItemHolder extends ViewHolderEx {

    public ProductItemHolder(View view) {
        super(view);
    }

    public NetworkImageView getProductImage() {
        return (NetworkImageView) getView(R.id.product_item_iv);
    }

    public TextView getTitleText() {
        return (TextView) getView(R.id.product_item_tv_title);
    }

    public TextView getDiscountText() {
        return (TextView) getView(R.id.product_item_tv_price_discount);
    }

    public TextView getPriceText() {
        return (TextView) getView(R.id.product_item_tv_price);
    }

}
