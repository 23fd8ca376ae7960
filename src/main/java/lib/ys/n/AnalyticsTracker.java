package lib.ys.n;

import android.content.Context;

import java.util.HashMap;

/**
 * Records page views and events for an analytics service.
 */
public interface AnalyticsTracker {

    void pageStart(String pageId);

    void pageEnd(String pageId);

    void resumePage(Context c, String pageId);

    void pausePage(Context c, String pageId);

    void recordEvent(Context context, String eventId);

    void recordEventWithMap(Context context, String eventId, HashMap<String, String> kvs);
}
