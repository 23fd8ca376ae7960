/*
 * Indeterminate spinner shown and hidden only through visibility; stop uses INVISIBLE, so the
 * spinner keeps its space in the layout.
 */
package lib.ys.decor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈; start()显示并转动, stop()隐藏
 */
public class ProgressIndicator extends ProgressBar {

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void start() {
        setVisibility(VISIBLE);
    }

    public void stop() {
        setVisibility(INVISIBLE);
    }
}
