/*
 * Holds one application-wide Context that the other utilities read through getContext. init should
 * run at application start; until then getContext throws IllegalStateException.
 */
package com.peldavik.common.utilCode.util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 工具类的初始化，Application 启动时调用 init，之后各工具类从这里取应用上下文
 */
public final class CommonUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private CommonUtils() {
    }

    public static void init(Context context) {
        // Prefers the application context so the static field does not keep an Activity alive.
        // Falls back to the given context when getApplicationContext returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("CommonUtils.init has not been called");
        }
        return sContext;
    }
}
