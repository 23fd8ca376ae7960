/*
 * Builds a MenuActivity with one row of each kind (class, intent, action, dialog and click) plus
 * 35 more class rows, and checks what each row does. Rows are first clicked through the list, then
 * tapped with touch events after a scroll. The done list shows that the action and click rows ran
 * once and that no later row fires their listeners.
 */
package lib.base.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.base.R;
import lib.base.activity.WheelDialog;
import lib.ys.action.Action;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    public static class Menu extends MenuActivity {
        /**
         * Records the work of the action and click rows, in the order it happens.
         */
        final List<String> done = new ArrayList<String>();
        Dialog dialog;

        @Override
        public void addItems() {
            dialog = new Dialog(this);
            addClassItem("class", WheelDialog.class);
            addIntentItem("intent", new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/")));
            addActionItem("action", new Action() {
                @Override
                public void perform() {
                    done.add("action");
                }
            });
            // The dialog row is expected to show this very dialog when clicked.
            addDialogItem("dialog", dialog);
            addClickItem("click", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    done.add("click");
                }
            });
            // i runs from 5 to 39, adding 35 rows to the first 5 for the 40 counted below, which
            // is enough for the list to scroll.
            for (int i = 5; i < 40; i++) {
                addClassItem("class " + i, WheelDialog.class);
            }
        }
    }

    @Test
    public void eachRowDoesItsThing() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.list_view);
        assertEquals(40, list.getAdapter().getCount());
        // Position 4 is the click row; its label sits on the test_btn view, which is clicked below
        // to fire the listener.
        View clickRow = list.getAdapter().getView(4, null, list);
        assertEquals("click", ((TextView) clickRow.findViewById(R.id.test_btn)).getText().toString());

        list.performItemClick(null, 0, 0);
        assertEquals(WheelDialog.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 1, 1);
        assertEquals("http://127.0.0.1/", shadowOf(menu).getNextStartedActivity().getDataString());
        // Row 2 runs the action and row 3 shows the dialog; the click row is not clicked through
        // the list, only through its button.
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 3, 3);
        assertTrue(menu.dialog.isShowing());
        // The button's own click fires the listener, so done ends with the action, then the click.
        clickRow.findViewById(R.id.test_btn).performClick();
        assertEquals("[action, click]", menu.done.toString());

        // Scrolls nearly a page, so the visible rows lie further down and each is expected to be a
        // class row that starts WheelDialog.
        list.scrollListBy(list.getHeight() - 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            touch(list, list.getChildAt(i));
            assertEquals(WheelDialog.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // Unchanged, so no tapped row ran the action or click listener.
        assertEquals("[action, click]", menu.done.toString());
    }

    /** A tap on the row as a finger gives it: the row takes it if clickable, else the list. */
    private static void touch(ListView list, View row) {
        long now = SystemClock.uptimeMillis();
        // Aims at the row's vertical centre in the list's coordinates, 10 px from the left edge.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, y, 0));
        // Gives the list's delayed tap handling a second of looper time to run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
