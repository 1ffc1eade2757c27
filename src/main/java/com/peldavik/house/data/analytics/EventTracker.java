/*
 * Lazily created singleton that hands each named event and its string attributes unchanged to
 * StatisticEventManager's trackEvent.
 */
package com.peldavik.house.data.analytics;

import com.peldavik.house.data.statistic.StatisticEventManager;

import java.util.HashMap;

/**
 * 统计事件上报，交给 StatisticEventManager 记录
 */
public class EventTracker {

    private static EventTracker instance;

    /**
     * Synchronized, so concurrent first calls still end up with one instance.
     */
    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void onEvent(String eventName, HashMap<String, String> attributes) {
        StatisticEventManager.getInstance().trackEvent(eventName, attributes);
    }
}
