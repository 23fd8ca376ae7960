/*
 * A carousel view that hands BannerWidgetEx a BannerAdapter to render Banner items.
 */
package zmjh.hm.views;

import android.content.Context;
import android.util.AttributeSet;

import lib.base.model.Banner;
import lib.ys.adapter.ItemAdapter;
import lib.ys.adapter.ItemHolder;
import lib.ys.widget.BannerWidgetEx;

import zmjh.hm.adapter.BannerAdapter;

/**
 * 轮播控件
 * 
 */
public class BannerWidget extends BannerWidgetEx<Banner> {
    /**
     * The context-and-attributes constructor lets Android inflate this view from layout XML.
     */
    public BannerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ItemAdapter<Banner, ? extends ItemHolder> createAdapter() {
        // Each call builds a fresh adapter instead of reusing one.
        return new BannerAdapter();
    }
}
