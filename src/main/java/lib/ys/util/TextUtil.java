/*
 * Text helpers for empty checks and for fitting text to a pixel width.
 */
package lib.ys.util;

import android.text.TextPaint;

/**
 * 文字工具
 */
public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * 按字号截断文字, 使其(连同结尾的ellipsis)不超过width
     */
    public static String ellipsize(CharSequence text, float textSize, float width, String ellipsis) {
        if (isEmpty(text)) {
            return "";
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        String s = text.toString();
        // When the whole text fits, it comes back unchanged with no ellipsis.
        if (paint.measureText(s) <= width) {
            return s;
        }
        // The width left for the text once the ellipsis is placed.
        float room = width - paint.measureText(ellipsis);
        int end = s.length();
        // Drops one character at a time from the end; if nothing fits, end reaches 0 and only the
        // ellipsis is returned.
        while (end > 0 && paint.measureText(s, 0, end) > room) {
            end--;
        }
        return s.substring(0, end) + ellipsis;
    }
}
