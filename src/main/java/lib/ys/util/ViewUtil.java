package lib.ys.util;

import android.widget.TextView;

/**
 * 视图工具
 */
public class ViewUtil {

    /**
     * A null text shows as empty.
     */
    public static void setText(TextView tv, CharSequence text) {
        tv.setText(text == null ? "" : text);
    }
}
