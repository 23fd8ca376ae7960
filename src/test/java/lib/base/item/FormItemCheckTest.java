/*
 * Checks FormItem's three validators on a bare item named "Name". Each one fails with a toast made
 * of a fixed prompt followed by the item name, or with the item's own toast text when one is set,
 * and passes once the attribute it looks at is filled.
 */
package lib.base.item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FormItemCheckTest {

    private FormItem item() {
        // Only getLayoutId and check are overridden, with fixed results, so the validators run as
        // FormItem defines them.
        FormItem item = new FormItem() {

            @Override
            public int getLayoutId() {
                return 0;
            }

            @Override
            public boolean check() {
                return true;
            }
        };
        item.name("Name");
        return item;
    }

    @Test
    public void validateNotEmpty() {
        FormItem item = item();
        assertFalse(item.validateNotEmpty());
        assertEquals("请输入Name", ShadowToast.getTextOfLatestToast());
        // A toast attribute replaces the default prompt.
        item.put(FormItem.Attr.toast, "own");
        assertFalse(item.validateNotEmpty());
        assertEquals("own", ShadowToast.getTextOfLatestToast());
        item.save("x", "x");
        assertTrue(item.validateNotEmpty());
    }

    @Test
    public void validateSelectAndUpload() {
        FormItem item = item();
        assertFalse(item.validateSelect());
        assertEquals("请选择Name", ShadowToast.getTextOfLatestToast());
        assertFalse(item.validateUpload());
        assertEquals("请上传Name", ShadowToast.getTextOfLatestToast());
        // Setting key alone satisfies validateSelect, and setting val alone satisfies
        // validateUpload.
        item.put(FormItem.Attr.key, "k");
        assertTrue(item.validateSelect());
        item.put(FormItem.Attr.val, new Object());
        assertTrue(item.validateUpload());
        // Only the two failing calls in this test showed a toast; passing validations show
        // nothing.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
