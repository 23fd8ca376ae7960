/*
 * Shows items one per page in a ViewPager filled from the subclass's ItemAdapter, with an
 * underline indicator pinned 3 dp high along the bottom, and flips pages on a timer. The
 * constructor gets the adapter once through createAdapter and wraps it in a PagerAdapter that asks
 * it for each page's view. setData feeds that same adapter and then tells the pager to recount.
 * startAutoPlay posts nextPage after a delay, and nextPage calls startAutoPlay again, so paging
 * goes on until stopAutoPlay removes the pending post.
 */
package lib.ys.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import lib.ys.adapter.ItemAdapter;
import lib.ys.adapter.ItemHolder;
import lib.ys.fitter.LayoutFitter;
import lib.ys.view.pager.indicator.UnderlinePageIndicator;

/**
 * 轮播: 一页一项(由createAdapter()的适配器生成), 底部指示跟随, 自动翻页
 */
public abstract class BannerWidgetEx<T> extends RelativeLayout {

    /**
     * Delay in milliseconds between page flips, as postDelayed takes it.
     */
    private static final long KAutoPlayDelay = 3000;

    private final ItemAdapter<T, ? extends ItemHolder> adapter;
    private final ViewPager pager;
    private final Runnable nextPage = new Runnable() {

        @Override
        public void run() {
            if (getCount() > 1) {
                // Wraps to the first page after the last: with 3 items, page 2 goes to (2 + 1) % 3
                // = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % getCount());
            }
            // Re-posts even with one or no item, so paging starts by itself once setData brings
            // more than one.
            startAutoPlay();
        }
    };

    public BannerWidgetEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = createAdapter();
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a newly made view from the item adapter, since no view is passed
                // in for reuse.
                View view = adapter.getView(position, null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The object returned by instantiateItem is the page view itself, so identity is
                // enough.
                return view == object;
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        UnderlinePageIndicator indicator = new UnderlinePageIndicator(context, null);
        indicator.setViewPager(pager);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutFitter.dpToPx(3));
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, params);
    }

    protected abstract ItemAdapter<T, ? extends ItemHolder> createAdapter();

    public void setData(List<T> data) {
        adapter.setData(data);
        // Without this the pager keeps its old page count and pages.
        pager.getAdapter().notifyDataSetChanged();
    }

    public int getCount() {
        return adapter.getCount();
    }

    public void startAutoPlay() {
        // Removing first leaves at most one pending flip, so repeated calls don't make paging
        // faster.
        removeCallbacks(nextPage);
        postDelayed(nextPage, KAutoPlayDelay);
    }

    public void stopAutoPlay() {
        removeCallbacks(nextPage);
    }
}
