/*
 * List-screen base over ListActivityEx for rows of type T. It is registered with the
 * EventDispatcher between onCreate and onDestroy, so it receives events in onEvent and sends them
 * with postEvent. bindViews and setTitleText act on the title bar through TitleBarHelper.
 */
package lib.base.activity.base;

import android.os.Bundle;
import android.widget.TextView;

import lib.base.EventDispatcher;
import lib.base.titlebar.TitleBarHelper;
import lib.ys.activity.list.ListActivityEx;

public abstract class BaseGenericActivity<T> extends ListActivityEx<T> implements EventDispatcher.Listener {

    protected void bindViews() {
        TitleBarHelper.bindBackButton(getTitleBar(), this);
    }

    protected TextView setTitleText(CharSequence text) {
        return TitleBarHelper.setTitleText(getTitleBar(), text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed in onDestroy, which bounds when this activity can
        // receive events.
        EventDispatcher.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
