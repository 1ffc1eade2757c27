package com.peldavik.android.push;

import android.content.Context;
import android.os.Build;

/**
 * 推送通道的机型判断
 */
public class Util {

    /**
     * 华为设备，使用华为推送
     */
    public static boolean c(Context context) {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 小米设备，使用小米推送
     */
    public static boolean e() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
