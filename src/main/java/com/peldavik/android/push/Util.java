/*
 * Classifies the device by Build.MANUFACTURER, lower-cased; a null maker is treated as empty, so
 * neither check matches.
 */
package com.peldavik.android.push;

import android.content.Context;
import android.os.Build;

/**
 * 判断设备可用的厂商推送通道
 */
public final class Util {

    private Util() {
    }

    /**
     * 华为设备（可用华为推送）
     */
    public static boolean isHuaweiDevice(Context context) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        // Substring match, so "huawei" or "honor" anywhere in the maker name counts; the context
        // argument is not used.
        return manufacturer.contains("huawei") || manufacturer.contains("honor");
    }

    /**
     * 小米设备（可用小米推送）
     */
    public static boolean isXiaomiDevice() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return manufacturer.contains("xiaomi");
    }
}
