/*
 * Holds a home banner item and exposes its network image view for the adapter to fill.
 */
package zmjh.hm.viewholder;

import android.view.View;

import lib.ys.adapter.ViewHolderEx;
import lib.ys.network.image.NetworkImageView;

import zmjh.hm.app.R;

public class HomeBannerHolder extends ViewHolderEx {

    public HomeBannerHolder(View view) {
        super(view);
    }

    public NetworkImageView getBannerView() {
        return (NetworkImageView) getView(R.id.home_banner_iv);
    }

}
