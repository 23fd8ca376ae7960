package lib.ys.view.pager.indicator;

import android.support.v4.view.ViewPager;

/**
 * 跟随ViewPager的页码指示
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Follows pager from now on (listens to its page changes).
     */
    void setViewPager(ViewPager pager);
}
