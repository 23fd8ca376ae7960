/*
 * A vertical picker that stacks one child view per adapter item and shows five rows by scrolling
 * itself. Setting scrollY to (currentItem - 2) * itemHeight places the current item in the middle
 * row. A drag scrolls within bounds that let the first and last items reach the middle row, and
 * the first move tells listeners that scrolling started. On release, the nearest item becomes
 * current, the wheel snaps to it and listeners are told scrolling finished. Every row is taken to
 * have the first child's height, and lines are drawn above and below the middle row.
 */
package lib.ys.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: 显示5行, 中间一行为当前项; 上下拖动滚动, 松手后停在最近的一项
 */
public class WheelView extends LinearLayout {

    private static final int KVisibleItems = 5;
    /**
     * 2, the index of the middle row among the five visible rows.
     */
    private static final int KMiddle = KVisibleItems / 2;

    private final List<OnWheelScrollListener> listeners = new ArrayList<OnWheelScrollListener>();
    private final Paint paint = new Paint();
    private int currentItem;
    private int itemHeight;
    private float downY;
    private int downScrollY;
    private boolean scrolling;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelAdapterEx<?, ?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
        // Every new adapter starts at its first item.
        currentItem = 0;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with unbounded height so each keeps its natural height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredHeight();
        // With 40 px rows the wheel is 200 px tall, whatever height the parent offers.
        setMeasuredDimension(getMeasuredWidth(), itemHeight * KVisibleItems);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // For currentItem 0 with 40 px rows, scrollY is -80, so item 0 sits in the middle row with
        // two blank rows above it.
        scrollTo(0, (currentItem - KMiddle) * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downScrollY = getScrollY();
                // Stops an enclosing scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener l : listeners) {
                        l.onScrollingStarted(this);
                    }
                }
                // Moving the finger up lowers getY and raises scrollY, so the content follows the
                // finger.
                int y = downScrollY + (int) (downY - event.getY());
                int min = -KMiddle * itemHeight;
                // With 10 items of 40 px, scrollY stays between -80 (item 0 in the middle) and 280
                // (item 9 in the middle).
                int max = (getChildCount() - 1 - KMiddle) * itemHeight;
                scrollTo(0, Math.max(min, Math.min(max, y)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    // scrollY 50 with 40 px rows: 50 / 40 = 1.25 rounds to 1, plus 2 gives item 3.
                    // Zero-height rows give item 0.
                    int item = itemHeight == 0 ? 0 : Math.round((float) getScrollY() / itemHeight) + KMiddle;
                    // Clamped so the index always names an existing child; with no children the
                    // result is -1.
                    currentItem = Math.max(0, Math.min(getChildCount() - 1, item));
                    scrollTo(0, (currentItem - KMiddle) * itemHeight);
                    for (OnWheelScrollListener l : listeners) {
                        l.onScrollingFinished(this);
                    }
                }
                break;
        }
        // Consumes every event, so taps on the rows do not reach other handlers.
        return true;
    }

    /**
     * Lines above and below the middle row.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The middle row's top in scrolled content coordinates, so the lines stay fixed on screen
        // while the rows move under them.
        float top = getScrollY() + KMiddle * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, paint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paint);
    }
}
