/*
 * Opens WheelDialog with four strings, drags its wheel and reads the index it returns. open starts
 * the activity with the list under ModelKeys.DATA, touch sends one motion event at a fixed x, and
 * pickedIndex clicks a button, checks that the dialog finishes with RESULT_OK and reads
 * ModelKeys.WHEEL_ITEM, giving -1 when absent.
 */
package lib.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.base.R;
import lib.base.model.ModelKeys;
import lib.ys.view.wheel.WheelView;

@RunWith(RobolectricTestRunner.class)
public class WheelDialogTest {

    private WheelDialog open() {
        Intent intent = new Intent().putStringArrayListExtra(ModelKeys.DATA,
                new ArrayList<String>(Arrays.asList("a", "b", "c", "d")));
        return Robolectric.buildActivity(WheelDialog.class, intent).setup().get();
    }

    private static void touch(WheelView wheel, int action, float y) {
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    private static int pickedIndex(WheelDialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        return shadowOf(dialog).getResultIntent().getIntExtra(ModelKeys.WHEEL_ITEM, -1);
    }

    @Test
    public void confirmReturnsTheItemScrolledTo() {
        WheelDialog dialog = open();
        WheelView wheel = (WheelView) dialog.findViewById(R.id.dialog_wheel_wv);
        // One wheel child per string.
        assertEquals(4, wheel.getChildCount());
        int itemHeight = wheel.getChildAt(0).getHeight();
        // A zero height would make the drag below move by nothing.
        assertTrue(itemHeight > 0);

        touch(wheel, MotionEvent.ACTION_DOWN, 300);
        // Drags up by two item heights, from y 300 to 300 - 2h, to bring the item two below the
        // first into place.
        touch(wheel, MotionEvent.ACTION_MOVE, 300 - 2 * itemHeight);
        touch(wheel, MotionEvent.ACTION_UP, 300 - 2 * itemHeight);

        // Index 2 is c, two items past a.
        assertEquals(2, pickedIndex(dialog, R.id.wheel_iv_confirm));
    }

    @Test
    public void confirmWithoutScrollReturnsTheFirstItemAndCloseCancels() {
        // With no drag the first item, index 0, comes back.
        assertEquals(0, pickedIndex(open(), R.id.wheel_iv_confirm));
        WheelDialog closed = open();
        // The close button finishes with RESULT_CANCELED instead of a result.
        closed.findViewById(R.id.wheel_iv_close).performClick();
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
    }
}
