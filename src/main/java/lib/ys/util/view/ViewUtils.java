/*
 * Null-tolerant helpers to show, hide and set the text of views.
 */
package lib.ys.util.view;

import android.view.View;
import android.widget.TextView;

/**
 * 视图工具: 显示与隐藏, 文本
 */
public class ViewUtils {

    public static void showView(View view) {
        // A null view is ignored; an already visible view is left untouched.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            // GONE, not INVISIBLE, so the hidden view also gives up its space in the layout.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A null text shows as empty.
     */
    public static void setText(TextView tv, CharSequence text) {
        // Only the text may be null; tv must not be.
        tv.setText(text == null ? "" : text);
    }
}
