/*
 * Base activity that joins the shared EventDispatcher for its whole life. It registers in
 * onCreate, unregisters in onDestroy, sends events through postEvent, and ignores received ones
 * unless a subclass overrides onEvent. It also binds the title bar back button and title text via
 * TitleBarHelper.
 */
package lib.base.activity.base;

import android.os.Bundle;
import android.widget.TextView;

import lib.base.EventDispatcher;
import lib.base.titlebar.TitleBarHelper;
import lib.ys.activity.ActivityEx;

public abstract class BaseActivity extends ActivityEx implements EventDispatcher.Listener {

    protected void bindViews() {
        TitleBarHelper.bindBackButton(getTitleBar(), this);
    }

    protected TextView setTitleText(CharSequence text) {
        return TitleBarHelper.setTitleText(getTitleBar(), text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventDispatcher.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate so the singleton stops holding this destroyed
        // activity.
        EventDispatcher.getInstance().removeListener(this);
    }

    protected void postEvent(int key, Object data) {
        EventDispatcher.getInstance().dispatchEvent(key, data);
    }

    protected void postEvent(int key) {
        EventDispatcher.getInstance().dispatchEvent(key);
    }

    @Override
    public void onEvent(int key, Object data) {

    }

}
