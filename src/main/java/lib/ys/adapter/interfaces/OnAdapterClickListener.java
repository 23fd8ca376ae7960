/*
 * Called with the tapped row's position and its view.
 */
package lib.ys.adapter.interfaces;

import android.view.View;

/**
 * 适配器中一行的点击
 */
public interface OnAdapterClickListener {

    void onAdapterClick(int position, View view);
}
