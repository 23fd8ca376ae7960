/*
 * Shows a list of strings passed in the launching intent on a wheel and returns the chosen
 * position to the caller. The index is tracked as scrolling settles and is put into the result
 * only when the confirm button is tapped; any click this activity handles finishes it.
 */
package lib.base.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import lib.base.R;
import lib.base.adapter.WheelTextAdapter;
import lib.base.model.ModelKeys;
import lib.ys.activity.SimpleActivityEx;
import lib.ys.view.wheel.OnWheelScrollListener;
import lib.ys.view.wheel.WheelView;

public class WheelDialog extends SimpleActivityEx {

    private ArrayList<String> items;
    private WheelView wheelView;
    private View confirmButton;
    private WheelTextAdapter adapter;
    /**
     * Starts at 0 and changes only when a scroll finishes, so confirming without scrolling returns
     * the first row.
     */
    private int selectedIndex;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_wheel;
    }

    @Override
    public void initData() {
        items = getIntent().getStringArrayListExtra(ModelKeys.DATA);
        adapter = new WheelTextAdapter();
    }

    @Override
    public void findViews() {
        wheelView = (WheelView) findView(R.id.dialog_wheel_wv);
        confirmButton = findView(R.id.wheel_iv_confirm);
    }

    @Override
    public void setViews() {
        adapter.setData(items);
        wheelView.setViewAdapter(adapter);
        wheelView.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Read after the wheel stops rather than while it moves, so the index is the row
                // it settled on.
                selectedIndex = wheel.getCurrentItem();
            }
        });
        setOnClickListener(R.id.wheel_iv_close);

        confirmButton.setOnClickListener(this);
    }

    /**
     * Confirm ends with RESULT_OK and selectedIndex; close ends cancelled.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wheel_iv_confirm) {
            setResult(RESULT_OK, new Intent().putExtra(ModelKeys.WHEEL_ITEM, selectedIndex));
        }
        finish();
    }

}
