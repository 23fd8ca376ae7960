/*
 * Told when a drag on a WheelView starts and when it settles on an item.
 */
package lib.ys.view.wheel;

/**
 * WheelView滚动的开始与结束
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
