/*
 * Wraps one shared Gson instance for parsing and EventBus's default bus for posting events.
 */
package com.peldavik.common.utilCode.util;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * Json 解析，以及把对象作为事件发出
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * Pass a Type, for example one from Gson's TypeToken, to parse generic collections. The result
     * is cast unchecked to whatever T the caller expects.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * 通过 EventBus 发出对象，订阅了该类型的页面收到
     */
    public static void post(Object event) {
        // Delivered to subscribers registered for the event object's type.
        EventBus.getDefault().post(event);
    }
}
