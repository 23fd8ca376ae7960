/*
 * Row adapter for ListView and GridView that adds a whole-row click callback and small view
 * helpers on top of ItemAdapter's data and binding.
 */
package lib.ys.adapter;

import android.view.View;
import android.view.ViewGroup;

import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.adapter.interfaces.OnAdapterClickListener;
import lib.ys.fitter.LayoutFitter;

/**
 * ListView/GridView的适配器
 */
public abstract class AdapterEx<T, VH extends ViewHolderEx> extends ItemAdapter<T, VH> implements IAdapter<T> {

    private OnAdapterClickListener clickListener;

    /**
     * Once set, a tap on any row reports its position here.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        clickListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The listener is set again on every bind, so a recycled row reports its new position, not
        // the one it first showed.
        if (clickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    clickListener.onAdapterClick(position, v);
                }
            });
        }
        return view;
    }

    public int getLastItemPosition() {
        // Returns -1 when there are no rows.
        return getCount() - 1;
    }

    protected int fitDp(float dp) {
        // At density 1.5, 3 dp gives 4.5 + 0.5, truncated to 5 px.
        return LayoutFitter.dpToPx(dp);
    }

    protected void showView(View v) {
        v.setVisibility(View.VISIBLE);
    }

    protected void hideView(View v) {
        // INVISIBLE keeps the view's space in the row, unlike GONE.
        v.setVisibility(View.INVISIBLE);
    }
}
