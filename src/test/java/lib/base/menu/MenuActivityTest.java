package lib.base.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
            addDialogItem("dialog", dialog);
            addClickItem("click", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    done.add("click");
                }
            });
        }
    }

    @Test
    public void eachRowDoesItsThing() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.list_view);
        assertEquals(5, list.getAdapter().getCount());
        View clickRow = list.getAdapter().getView(4, null, list);
        assertEquals("click", ((TextView) clickRow.findViewById(R.id.test_btn)).getText().toString());

        list.performItemClick(null, 0, 0);
        assertEquals(WheelDialog.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 1, 1);
        assertEquals("http://127.0.0.1/", shadowOf(menu).getNextStartedActivity().getDataString());
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 3, 3);
        assertTrue(menu.dialog.isShowing());
        clickRow.findViewById(R.id.test_btn).performClick();
        assertEquals("[action, click]", menu.done.toString());
    }
}
