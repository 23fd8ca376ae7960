package lib.ys.view.wheel;

import lib.ys.adapter.AdapterEx;
import lib.ys.adapter.ViewHolderEx;

/**
 * WheelView的适配器: 每项一行
 */
public abstract class WheelAdapterEx<T, VH extends ViewHolderEx> extends AdapterEx<T, VH> {
}
