/*
 * Turns a color resource id into its ARGB value through the application context from ResLoader.
 */
package lib.ys.util.res;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

/**
 * 读取颜色资源
 */
public class ColorResolver {

    @ColorInt
    public static int getColor(@ColorRes int id) {
        // ContextCompat uses the theme-aware lookup on platforms that have it.
        return ContextCompat.getColor(ResLoader.getContext(), id);
    }
}
