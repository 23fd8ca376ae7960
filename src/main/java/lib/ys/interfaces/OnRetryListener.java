/*
 * A tap on the error view that asks for a failed load to run again.
 */
package lib.ys.interfaces;

/**
 * 错误视图的重试点击
 */
public interface OnRetryListener {
    void onRetryClick();
}
