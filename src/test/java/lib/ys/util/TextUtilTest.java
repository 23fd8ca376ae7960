/*
 * Checks TextUtil.isEmpty, RegexUtil.isMobile and TextUtil.ellipsize on fixed inputs. isEmpty
 * treats null and the empty string as empty, but not a single space. isMobile accepts 13812345678
 * and rejects null, a letter, 10 or 12 digits, and the 12 prefix.
 */
package lib.ys.util;

import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    @Test
    public void emptyAndMobile() {
        assertTrue(TextUtil.isEmpty(null));
        assertTrue(TextUtil.isEmpty(""));
        assertFalse(TextUtil.isEmpty(" "));
        assertTrue(RegexUtil.isMobile("13812345678"));
        assertFalse(RegexUtil.isMobile("12812345678"));
        assertFalse(RegexUtil.isMobile("1381234567"));
        assertFalse(RegexUtil.isMobile("138123456789"));
        assertFalse(RegexUtil.isMobile("1381234567a"));
        assertFalse(RegexUtil.isMobile(null));
    }

    @Test
    public void ellipsizeCutsToWidth() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(14);
        String text = "abcdefghijklmnopqrstuvwxyz0123456789";
        // Half the full text's measured width, so the text must be cut. The short text "abc" fits
        // within it and comes back unchanged.
        float width = paint.measureText(text) / 2;
        // The cut must keep a prefix of the text, end with the ellipsis, fit within the width and
        // keep more than two characters.
        String cut = TextUtil.ellipsize(text, 14, width, "…");
        assertTrue(cut.endsWith("…"));
        assertTrue(text.startsWith(cut.substring(0, cut.length() - 1)));
        assertTrue(paint.measureText(cut) <= width);
        assertTrue(cut.length() > 2);
        assertEquals("abc", TextUtil.ellipsize("abc", 14, width, "…"));
    }
}
