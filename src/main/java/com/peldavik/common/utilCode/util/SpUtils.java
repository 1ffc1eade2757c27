/*
 * Keeps one cached wrapper per SharedPreferences file name, and getInstance() uses a default file.
 * Writes use apply, so they update memory at once and reach disk in the background.
 */
package com.peldavik.common.utilCode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 读写，每个文件名一个实例
 */
public final class SpUtils {

    private static final String DEFAULT_NAME = "spUtils";
    private static final Map<String, SpUtils> SP_MAP = new HashMap<>();

    private final SharedPreferences sp;

    private SpUtils(String name) {
        sp = CommonUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    /**
     * Synchronized so two threads asking for the same new name receive the same instance. Entries
     * are never removed from the map.
     */
    public static synchronized SpUtils getInstance(String name) {
        SpUtils spUtils = SP_MAP.get(name);
        if (spUtils == null) {
            spUtils = new SpUtils(name);
            SP_MAP.put(name, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
