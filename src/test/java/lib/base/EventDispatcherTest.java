/*
 * Checks that the EventDispatcher singleton passes each event's code and object to an added
 * listener, gives a null object when dispatchEvent gets none, and stops calling the listener after
 * removeListener.
 */
package lib.base;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventDispatcherTest {

    @Test
    public void dispatchesToAddedListenersUntilRemoved() {
        final List<String> heard = new ArrayList<>();
        EventDispatcher.Listener listener = new EventDispatcher.Listener() {
            @Override
            public void onEvent(int code, Object object) {
                // Records each call as code:object, so a missing object shows as null.
                heard.add(code + ":" + object);
            }
        };
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.addListener(listener);
        dispatcher.dispatchEvent(EventDispatcher.EventCode.CODE_1, "data");
        dispatcher.dispatchEvent(EventDispatcher.EventCode.CODE_2);
        dispatcher.removeListener(listener);
        dispatcher.dispatchEvent(EventDispatcher.EventCode.CODE_3);

        // CODE_3 came after removal, so only two entries; the text takes CODE_1 and CODE_2 to be 1
        // and 2.
        assertEquals("[1:data, 2:null]", heard.toString());
    }
}
