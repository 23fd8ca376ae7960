/*
 * A toggle button that never takes focus, so it does not block taps on its row.
 */
package lib.ys.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 开关按钮, 点击切换开/关
 */
public class ToggleButton extends android.widget.ToggleButton {

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }
}
