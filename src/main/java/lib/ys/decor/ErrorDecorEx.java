/*
 * Error view base holding one retry listener; a subclass calls onRetryClick from its own control
 * to pass the request on.
 */
package lib.ys.decor;

import android.content.Context;
import android.widget.RelativeLayout;

import lib.ys.interfaces.OnRetryListener;

/**
 * 错误视图的基类; 子类须有(Context)构造方法, 以便DecorFactory创建
 */
public abstract class ErrorDecorEx extends RelativeLayout {

    private OnRetryListener retryListener;

    public ErrorDecorEx(Context context) {
        super(context);
    }

    public void setOnRetryClickListener(OnRetryListener listener) {
        retryListener = listener;
    }

    /**
     * Call when the user asks to try again.
     */
    protected void onRetryClick() {
        // With no listener set, the request is dropped.
        if (retryListener != null) {
            retryListener.onRetryClick();
        }
    }
}
