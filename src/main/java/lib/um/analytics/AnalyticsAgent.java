/*
 * Adapts the app's AnalyticsTracker interface to the static MobclickAgent API and holds no fields
 * of its own. The constructor starts the agent with the given key and channel. After that, each
 * tracker call passes its arguments through unchanged. resumePage and pausePage pair a page marker
 * with the context-level resume or pause.
 */
package lib.um.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import lib.ys.n.AnalyticsTracker;

public class AnalyticsAgent implements AnalyticsTracker {
    /**
     * Starting happens in the constructor, so creating a second instance starts the agent again
     * with that instance's key and channel.
     */
    public AnalyticsAgent(Context context, String appkey, String channel) {
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context, appkey, channel/* 渠道名 */,
                MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.startWithConfigure(config);
    }

    @Override
    public void pageStart(String pageId) {
        MobclickAgent.onPageStart(pageId);
    }

    @Override
    public void pageEnd(String pageId) {
        MobclickAgent.onPageEnd(pageId);
    }

    /**
     * The page start is recorded before onResume and the page end before onPause, so each page
     * marker sits inside the resume/pause span of the same context.
     */
    @Override
    public void resumePage(Context c, String pageId) {
        MobclickAgent.onPageStart(pageId);
        MobclickAgent.onResume(c);

    }

    @Override
    public void pausePage(Context c, String pageId) {
        MobclickAgent.onPageEnd(pageId);
        MobclickAgent.onPause(c);
    }

    @Override
    public void recordEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    @Override
    public void recordEventWithMap(Context context, String eventId, HashMap<String, String> kvs) {
        MobclickAgent.onEvent(context, eventId, kvs);
    }

}
