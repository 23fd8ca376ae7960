/*
 * A bar under a ViewPager that gives each page an equal share of the width and draws a line in the
 * share of the current page. The line moves with the scroll offset that the pager reports. In fade
 * mode, the alpha is 0 while the pager is idle, so the line shows only during a scroll.
 */
package lib.ys.view.pager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下划线指示: 宽度等分给各页, 线画在当前页的格子中间, 随滑动移动
 */
public class UnderlinePageIndicator extends View implements PageIndicator {

    private final Paint paint = new Paint();
    private ViewPager pager;
    private boolean fades;
    private int lineWidth;
    private int position;
    private float offset;

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default line color until setSelectedColor is called.
        paint.setColor(0xFF33B5E5);
    }

    public void setSelectedColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * When true the line shows only while the pages move.
     */
    public void setFades(boolean fades) {
        this.fades = fades;
        // In fade mode the line starts hidden and appears only once a scroll begins.
        paint.setAlpha(fades ? 0 : 255);
        invalidate();
    }

    /**
     * In px; 0 fills the page's part.
     */
    public void setLineWidth(int width) {
        lineWidth = width;
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // From now on, page changes reach the callbacks below.
        pager.addOnPageChangeListener(this);
        position = pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager, no adapter or no pages, nothing is drawn, which also avoids dividing by
        // zero below.
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float part = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        // A set width never exceeds one page's share.
        float width = lineWidth > 0 ? Math.min(lineWidth, part) : part;
        // With 300 px, no padding and 3 pages, each share is 100; at position 1 with offset 0.5, a
        // full-share line starts at 150, and a 40 px line starts at 150 + 30 = 180.
        float left = getPaddingLeft() + part * (position + offset) + (part - width) / 2;
        canvas.drawRect(left, getPaddingTop(), left + width, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (fades) {
            // Hides the line when scrolling stops and shows it again at the next drag or settle.
            paint.setAlpha(state == ViewPager.SCROLL_STATE_IDLE ? 0 : 255);
            invalidate();
        }
    }
}
