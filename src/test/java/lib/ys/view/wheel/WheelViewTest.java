/*
 * Drives a WheelView of seven text items with synthetic touch drags and checks which item it
 * settles on. drag sends down, move and up at x 10, moving the finger from y 500 to 500 - dy. The
 * scroll listener counts finished scrolls in finished.
 */
package lib.ys.view.wheel;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import lib.base.adapter.WheelTextAdapter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private int finished;

    @Test
    public void dragStopsOnNearestItem() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WheelView wheel = new WheelView(activity, null);
        WheelTextAdapter adapter = new WheelTextAdapter();
        adapter.setData(Arrays.asList("a", "b", "c", "d", "e", "f", "g"));
        wheel.setViewAdapter(adapter);
        wheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                finished++;
            }
        });
        activity.setContentView(wheel);
        // A height spec of 0 is UNSPECIFIED, so the wheel picks its own height. h is a fifth of
        // that height, taken as one item's height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        int h = wheel.getMeasuredHeight() / 5;

        // 3h - h/3 is 2h plus two thirds of h. The wheel settles on the nearest item, 3, and
        // reports one finished scroll.
        drag(wheel, 3 * h - h / 3);
        assertEquals(3, wheel.getCurrentItem());
        assertEquals(1, finished);

        // A drag of 20 items clamps at the last index, 6. Dragging back a third of an item is
        // under half an item, so the wheel returns to 6. A drag of -20 items clamps at 0.
        drag(wheel, 20 * h);
        assertEquals(6, wheel.getCurrentItem());
        drag(wheel, -h / 3);
        assertEquals(6, wheel.getCurrentItem());
        drag(wheel, -20 * h);
        assertEquals(0, wheel.getCurrentItem());
    }

    /**
     * Positive dy moves the finger up, which advances the wheel to later items.
     */
    private void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 500 - dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 500 - dy, 0));
    }
}
