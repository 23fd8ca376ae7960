/*
 * Scales a laid-out view tree by screen width against a 360-unit design width. It walks the tree
 * once and changes pixel sizes in place. dpToPx is a separate density conversion.
 */
package lib.ys.fitter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 按屏幕宽度缩放布局: 以360宽的设计稿为准, 缩放view树的尺寸, 边距, 内边距和字号
 */
public class LayoutFitter {

    private static final float KDesignWidth = 360.0F;

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static void fit(View root) {
        // On a 1080 px wide screen the scale is 3.0, so a 100 px width becomes 300 px. Running fit
        // twice on one tree scales it twice.
        fit(root, root.getResources().getDisplayMetrics().widthPixels / KDesignWidth);
    }

    private static void fit(View v, float scale) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null) {
            // Only positive sizes are scaled; MATCH_PARENT, WRAP_CONTENT and 0 keep their meaning.
            if (lp.width > 0) {
                lp.width = scale(lp.width, scale);
            }
            if (lp.height > 0) {
                lp.height = scale(lp.height, scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.setMargins(scale(m.leftMargin, scale), scale(m.topMargin, scale),
                        scale(m.rightMargin, scale), scale(m.bottomMargin, scale));
            }
            // Setting the params again requests a new layout with the changed values.
            v.setLayoutParams(lp);
        }
        v.setPadding(scale(v.getPaddingLeft(), scale), scale(v.getPaddingTop(), scale),
                scale(v.getPaddingRight(), scale), scale(v.getPaddingBottom(), scale));
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // getTextSize is in pixels, so the new size is set in pixels too.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                fit(group.getChildAt(i), scale);
            }
        }
    }

    private static int scale(int px, float scale) {
        return Math.round(px * scale);
    }
}
