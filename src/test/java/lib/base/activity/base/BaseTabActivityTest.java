/*
 * Checks BaseTabActivity's tab row against the pages added in initData: one tab per page showing
 * its title, selection moving to the tapped tab and the pager's page, and the indicator shown for
 * two pages but hidden for one.
 */
package lib.base.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.base.R;

@RunWith(RobolectricTestRunner.class)
public class BaseTabActivityTest {

    /**
     * Static because Robolectric creates Tabs itself, so open sets the titles here before setup
     * runs initData.
     */
    static String[] titles;

    public static class Tabs extends BaseTabActivity {
        @Override
        public void initData() {
            for (String title : titles) {
                // Plain fragments suffice, since only the tabs and paging are checked.
                addFragment(new Fragment(), title);
            }
        }
    }

    private static Tabs open(String... pageTitles) {
        titles = pageTitles;
        return Robolectric.buildActivity(Tabs.class).setup().get();
    }

    @Test
    public void tabPerTitleShowsAndMarksItsPage() {
        Tabs activity = open("One", "Two");
        LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.layout_tab_layout_text);
        TextView second = (TextView) tabs.getChildAt(1).findViewById(R.id.tab_item_tv);
        assertEquals(2, tabs.getChildCount());
        assertEquals("One", ((TextView) tabs.getChildAt(0).findViewById(R.id.tab_item_tv)).getText());
        assertEquals("Two", second.getText());
        // The first tab starts selected.
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_tab_indicator).getVisibility());

        // Tapping a tab's title moves the pager to that page and the selection with it.
        second.performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void onePageHidesTheIndicator() {
        assertEquals(View.GONE, open("Only").findViewById(R.id.layout_tab_indicator).getVisibility());
    }
}
