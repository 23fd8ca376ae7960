/*
 * Checks that a JSON form activity and a network form fragment answer a dispatched event with
 * their form as JSON, and only while they are alive. Each form's onEvent appends its JSON to the
 * static heard list. post() clears that list, dispatches one event through the EventDispatcher
 * singleton and returns what was heard. The activity test also takes a picker row through its
 * result intent. The fragment test edits an item's text view and sees the JSON follow it.
 */
package lib.base.form;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lib.base.EventDispatcher;
import lib.base.R;
import lib.base.activity.base.BaseJsonFormActivity;
import lib.base.item.net.NElem;
import lib.base.item.net.NItem;
import lib.base.model.ModelKeys;
import lib.ys.form.FormItemEx.Attr;

@RunWith(RobolectricTestRunner.class)
public class FormBasesTest {

    /**
     * Static because Robolectric and the fragment manager create the forms, so the test cannot
     * hand them a list; post() clears it before every dispatch.
     */
    static final List<Object> heard = new ArrayList<Object>();

    /**
     * Text is set to the same string as the value, so an item shows what it submits until
     * something changes either one.
     */
    static NItem item(int type, String key, String val) {
        return new NItem().put(Attr.type, type).put(Attr.key, key).put(Attr.val, val).put(Attr.text, val);
    }

    public static class JsonForm extends BaseJsonFormActivity {
        @Override
        public void initData() {
            addItem(item(1, "name", "Ann"));
            // The option keys are what the picker lists and what the row then shows; the values
            // are what the JSON carries, so picking index 1 shows "5%" but submits "0.05".
            addItem(item(NItem.NItemType.PICKER, "rate", "")).put(Attr.data, Arrays.asList(
                    new NElem().put(NElem.ElemKey.key, "0").put(NElem.ElemKey.value, "0"),
                    new NElem().put(NElem.ElemKey.key, "5%").put(NElem.ElemKey.value, "0.05")));
        }

        @Override
        public void onEvent(int key, Object data) {
            heard.add(collectJson());
        }
    }

    public static class NetForm extends NetFormFragment {
        final NItem mobile = item(NItem.NItemType.INPUT, "mobile", "138");

        @Override
        public void initData() {
            addItem(mobile);
        }

        @Override
        public void onEvent(int event, Object data) {
            heard.add(toJson());
        }
    }

    private static String post() throws Exception {
        heard.clear();
        EventDispatcher.getInstance().dispatchEvent(EventDispatcher.EventCode.CODE_1);
        // Null means no form heard the event; otherwise the first recording is parsed and printed
        // again, so the comparison does not depend on the recorded string's spacing.
        return heard.isEmpty() ? null : new JSONObject((String) heard.get(0)).toString();
    }

    @Test
    public void jsonFormListensUntilDestroyedCollectsAndPicks() throws Exception {
        ActivityController<JsonForm> controller = Robolectric.buildActivity(JsonForm.class).setup();
        JsonForm form = controller.get();
        assertEquals("{\"name\":\"Ann\",\"rate\":\"\"}", post());

        ((ListView) form.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        // Clicking position 1, the picker row, must start an activity for result whose intent
        // lists the option keys.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList("0", "5%"), picker.getStringArrayListExtra(ModelKeys.DATA));
        // Answering with index 1 selects the second option, so the row text becomes its key and
        // the next JSON holds its value.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(ModelKeys.WHEEL_ITEM, 1));
        assertEquals("5%", form.getItem(1).getString(Attr.text));
        assertEquals("{\"name\":\"Ann\",\"rate\":\"0.05\"}", post());

        // After destroy the form no longer listens, so post() finds heard empty and returns null.
        controller.destroy();
        assertEquals(null, post());
    }

    @Test
    public void netFormFragmentListensUntilDestroyedAndGivesJson() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        NetForm form = new NetForm();
        // commitNow adds the fragment with no container and runs its lifecycle at once, so it is
        // listening before the first post.
        host.get().getSupportFragmentManager().beginTransaction().add(form, null).commitNow();
        assertEquals("{\"mobile\":\"138\"}", post());
        ((EditText) form.mobile.getView(new FrameLayout(host.get())).findViewById(R.id.form_item_tv_text)).setText("139");
        // The EditText changed above belongs to the mobile item's view, and the JSON now holds its
        // new text instead of the initial value.
        assertEquals("{\"mobile\":\"139\"}", post());

        // Destroying the host activity destroys the fragment with it, which ends its listening.
        host.destroy();
        assertEquals(null, post());
    }
}
