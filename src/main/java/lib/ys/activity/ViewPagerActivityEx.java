/*
 * Uses a layout whose ViewPager shows fragments from a list in their order. Subclasses call
 * addFragment before setViews, where the adapter is created over that list and the optional
 * indicator is attached. Swiping can be turned off with setPagingEnabled while switchTab still
 * moves between pages.
 */
package lib.ys.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.ys.R;
import lib.ys.view.pager.indicator.PageIndicator;

/**
 * 分页界面: 内容中的ViewPager(@id/view_pager)逐页显示addFragment加入的各页
 */
public abstract class ViewPagerActivityEx extends ActivityEx {

    /**
     * Shared with the adapter, which reads it on every call, so its order is the page order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPager viewPager;
    private boolean pagingEnabled = true;

    @Override
    public int getContentViewId() {
        return R.layout.layout_view_pager;
    }

    @Override
    public void findViews() {
        viewPager = (ViewPager) findView(R.id.view_pager);
    }

    /**
     * Sets the pager's adapter unless setPager already did, then hooks the indicator, if any.
     */
    @Override
    public void setViews() {
        // A subclass that already called setPager keeps its own adapter.
        if (viewPager.getAdapter() == null) {
            setPager(createPager());
        }
        PageIndicator indicator = createIndicator();
        if (indicator != null) {
            // Done after the adapter is set, so the indicator sees the pages.
            indicator.setViewPager(viewPager);
        }
    }

    protected void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public int getCount() {
        return fragments.size();
    }

    protected PagerAdapter createPager() {
        return new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Position counts from 0 and follows the order of addFragment.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
    }

    protected void setPager(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    /**
     * Null: no indicator.
     */
    protected PageIndicator createIndicator() {
        return null;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void switchTab(int position, boolean smoothScroll) {
        viewPager.setCurrentItem(position, smoothScroll);
    }

    /**
     * When false, swiping does not turn pages; switchTab still does.
     */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
        // A new listener is set on each call; it reads the field at touch time.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true takes up the touch, so the pager never sees a swipe.
                return !pagingEnabled;
            }
        });
    }
}
