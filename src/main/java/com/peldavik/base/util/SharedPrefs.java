package com.peldavik.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 配置管理类
 *
 * <p>使用构造时指定名称的配置文件，存放偏好设置</p>
 */
public class SharedPrefs
{
    /**
     * Every write goes through this one editor, and each put calls apply(), which updates the
     * in-memory values at once and writes to disk in the background.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SharedPrefs(String spName) {
        // AppContext.getContext() must already return a context when any instance is built.
        prefs = AppContext.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }

    /**
     * 清空所有偏好设置
     */
    public void clear() {
        // Removes every key in this preference file, including keys written elsewhere.
        editor.clear().apply();
    }

    /**
     * 是否包含某个偏好设置
     *
     * @param key 偏好设置名
     * @return <code>true</code> 包含
     * <code>false</code> 不包含
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * 获取所有偏好设置
     *
     * @return 所有设置
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * 获取布尔类型的偏好设置
     *
     * @param key 设置名
     * @return 该设置对应的值，如果该偏好设置不存在，返回 <code>false</code>
     */
    public boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    /**
     * 获取布尔类型的偏好设置
     *
     * @param key     设置名
     * @param defVal  该设置不存在时的默认返回值
     * @return 该设置对应的值，如果该偏好设置不存在，返回默认值
     */
    public boolean getBooleanOrDefault(String key, boolean defVal) {
        // Reading a key that was stored under another type throws ClassCastException instead of
        // returning the default.
        return prefs.getBoolean(key, defVal);
    }

    /**
     * 获取浮点类型的偏好设置
     *
     * @param key 设置名
     * @return 该设置对应的值，如果该偏好设置不存在，返回 <code>-1.0F</code>
     */
    public float getFloat(String key) {
        // -1.0F can also be stored, so use contains() to tell a stored value from a missing key.
        return getFloatOrDefault(key, -1.0F);
    }

    /**
     * 获取浮点类型的偏好设置
     *
     * @param key     设置名
     * @param defVal  该设置不存在时的默认返回值
     * @return 该设置对应的值，如果该偏好设置不存在，返回默认值
     */
    public float getFloatOrDefault(String key, float defVal) {
        return prefs.getFloat(key, defVal);
    }

    /**
     * 获取整型的偏好设置
     *
     * @param key 设置名
     * @return 该设置对应的值，如果该偏好设置不存在，返回 <code>-1</code>
     */
    public int getInt(String key) {
        // As with getFloat, a stored -1 looks the same as a missing key.
        return getIntOrDefault(key, -1);
    }

    /**
     * 获取整型的偏好设置
     *
     * @param key     设置名
     * @param defVal  该设置不存在时的默认返回值
     * @return 该设置对应的值，如果该偏好设置不存在，返回默认值
     */
    public int getIntOrDefault(String key, int defVal) {
        return prefs.getInt(key, defVal);
    }

    /**
     * 获取长整型的偏好设置
     *
     * @param key 设置名
     * @return 该设置对应的值，如果该偏好设置不存在，返回 <code>-1L</code>
     */
    public long getLong(String key) {
        return getLongOrDefault(key, -1L);
    }

    /**
     * 获取长整型的偏好设置
     *
     * @param key     设置名
     * @param defVal  该设置不存在时的默认返回值
     * @return 该设置对应的值，如果该偏好设置不存在，返回默认值
     */
    public long getLongOrDefault(String key, long defVal) {
        return prefs.getLong(key, defVal);
    }

    /**
     * 获取字符串型的偏好设置
     *
     * @param key 设置名
     * @return 该设置对应的值，如果该偏好设置不存在，返回 <code>null</code>
     */
    public String getString(String key) {
        // Callers must handle null for a missing key.
        return getStringOrDefault(key, null);
    }

    /**
     * 获取字符串类型的偏好设置
     *
     * @param key     设置名
     * @param defVal  该设置不存在时的默认返回值
     * @return 该设置对应的值，如果该偏好设置不存在，返回默认值
     */
    public String getStringOrDefault(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    /**
     * 保存布尔类型的偏好设置
     *
     * @param key   设置名
     * @param value 设置值
     */
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /**
     * 保存浮点类型的偏好设置
     *
     * @param key   设置名
     * @param value 设置值
     */
    public void putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
    }

    /**
     * 保存整数类型的偏好设置
     *
     * @param key   设置名
     * @param value 设置值
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    /**
     * 保存长整型类型的偏好设置
     *
     * @param key   设置名
     * @param value 设置值
     */
    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    /**
     * 保存字符串类型的偏好设置
     *
     * @param key   设置名
     * @param value 设置值
     */
    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    /**
     * 删除一个偏好设置
     *
     * @param key 设置名
     */
    public void remove(String key) {
        editor.remove(key).apply();
    }
}
