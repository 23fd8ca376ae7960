/*
 * Fragment base that subscribes to the shared EventDispatcher and offers title bar shortcuts. It
 * is registered as a listener from registerListeners until onDestroy. postEvent and
 * postEventWithData broadcast through the same singleton, and onEvent is an empty default for
 * subclasses to override.
 */
package lib.base.form;

import android.widget.TextView;

import lib.base.EventDispatcher;
import lib.base.titlebar.TitleBarHelper;
import lib.ys.fragment.FragmentEx;

public abstract class FormFragment extends FragmentEx
        implements EventDispatcher.Listener {

    /**
     * Adds a back icon that finishes the hosting activity; the fragment must be attached, since
     * getActivity() is captured here.
     */
    protected void initTitleBar() {
        TitleBarHelper.bindBackButton(getTitleBar(), getActivity());
    }

    protected TextView setTitle(CharSequence title) {
        return TitleBarHelper.setTitleText(getTitleBar(), title);
    }

    @Override
    protected void registerListeners() {
        EventDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy keeps the singleton dispatcher from holding on to a destroyed
        // fragment.
        EventDispatcher.getInstance().removeListener(this);
    }

    protected void postEventWithData(int event, Object data) {
        EventDispatcher.getInstance().dispatchEvent(event, data);
    }

    protected void postEvent(int event) {
        EventDispatcher.getInstance().dispatchEvent(event);
    }

    @Override
    public void onEvent(int event, Object data) {

    }
}
