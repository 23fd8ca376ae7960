package lib.ys.activity;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

/**
 * 简单界面: 不加标题栏的内容, 常作对话框样式的窗口
 */
public abstract class SimpleActivityEx extends ActivityEx {

    /**
     * Lays the window out as a full-width panel at the bottom of the screen.
     */
    protected void setWindowLayout() {
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
