/*
 * Plain fragment base with no title bar helpers. It subscribes to the shared EventDispatcher from
 * registerListeners until onDestroy, broadcasts with postEvent and postEventWithData, and leaves
 * onEvent empty for subclasses.
 */
package lib.base.form;

import lib.base.EventDispatcher;
import lib.ys.fragment.PlainFragmentEx;

public abstract class SimpleFormFragment extends PlainFragmentEx
        implements EventDispatcher.Listener {

    @Override
    protected void registerListeners() {
        EventDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener here stops events from reaching this fragment after it is
        // destroyed.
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
