/*
 * Binds each banner page by loading the image at the banner's img_url into the holder's banner
 * view, inflated from the home banner item layout.
 */
package zmjh.hm.adapter;

import lib.base.model.Banner;
import lib.ys.adapter.ItemAdapter;

import zmjh.hm.app.R;
import zmjh.hm.viewholder.HomeBannerHolder;

/**
 * 首页轮播图
 */
public class BannerAdapter extends ItemAdapter<Banner, HomeBannerHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_banner_item;
    }

    @Override
    protected void bindView(int position, HomeBannerHolder holder) {
        holder.getBannerView().setUrl(getItem(position).getString(Banner.BannerField.img_url)).load();
    }
}
