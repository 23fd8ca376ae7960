/*
 * Lazily created singleton that passes integer-coded events to registered listeners. Adding,
 * removing and dispatching all lock on the instance, so these calls never interleave.
 */
package lib.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCode {
        int CODE_0  = 0;
        int CODE_1  = 1;
        int CODE_2  = 2;
        int CODE_3  = 3;
    }

    public static interface Listener {
        /**
         * @param code   事件类型
         * @param object 根据code返回的相关数据
         */
        public void onEvent(int code, Object object);
    }

    private static EventDispatcher instance;
    private List<Listener> listeners;

    private EventDispatcher() {
        listeners = new ArrayList<Listener>();
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public synchronized void addListener(Listener listener) {
        // There is no duplicate check. A listener added twice is called twice per event, and each
        // removeListener call drops one occurrence.
        listeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized void dispatchEvent(int code, Object object) {
        // Listeners run in registration order while the lock is held, and null entries are
        // skipped. A listener that adds or removes listeners from onEvent makes ArrayList's
        // iterator throw ConcurrentModificationException.
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.onEvent(code, object);
            }
        }
    }

    public synchronized void dispatchEvent(int code) {
        dispatchEvent(code, null);
    }
}
