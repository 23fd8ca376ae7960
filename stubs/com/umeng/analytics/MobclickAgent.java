package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK, a service that can't be had here: it sends nothing and lists
 * each call that reached it in CALLS.
 */
public class MobclickAgent {

    public static final List<String> CALLS = new ArrayList<>();

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static class UMAnalyticsConfig {
        final String appKey;
        final String channel;

        /**
         * The scenario type is dropped here, unlike the analytics SDK, whose configuration keeps
         * it.
         */
        public UMAnalyticsConfig(Context context, String appKey, String channel, EScenarioType type) {
            this.appKey = appKey;
            this.channel = channel;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        CALLS.add("start " + config.appKey + " " + config.channel);
    }

    public static void onPageStart(String pageId) {
        CALLS.add("pageStart " + pageId);
    }

    public static void onPageEnd(String pageId) {
        CALLS.add("pageEnd " + pageId);
    }

    public static void onResume(Context context) {
        CALLS.add("resume");
    }

    public static void onPause(Context context) {
        CALLS.add("pause");
    }

    public static void onEvent(Context context, String eventId) {
        CALLS.add("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        CALLS.add("event " + eventId + " " + values);
    }
}
