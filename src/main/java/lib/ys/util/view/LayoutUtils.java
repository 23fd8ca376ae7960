/*
 * Builds LayoutParams for RelativeLayout and LinearLayout parents; width and height take pixels or
 * MATCH_PARENT and WRAP_CONTENT.
 */
package lib.ys.util.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 布局参数
 */
public class LayoutUtils {

    public static RelativeLayout.LayoutParams getRelativeParams(int width, int height) {
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams linear(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }
}
