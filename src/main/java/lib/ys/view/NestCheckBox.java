/*
 * A checkbox that never takes focus, so a list row containing it still receives row taps.
 */
package lib.ys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 可放在列表行中的多选框: 不取焦点, 不挡住行的点击
 */
public class NestCheckBox extends CheckBox {

    public NestCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }
}
