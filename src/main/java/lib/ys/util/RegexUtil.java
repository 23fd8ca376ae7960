/*
 * Checks text against a mobile-number pattern.
 */
package lib.ys.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtil {

    /**
     * Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern KMobile = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(CharSequence text) {
        return text != null && KMobile.matcher(text).matches();
    }
}
