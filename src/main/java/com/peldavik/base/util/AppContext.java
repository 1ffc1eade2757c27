/*
 * Static holder for the application context set once by init, plus small null-to-empty string
 * helpers, a null check and a dotted version comparison.
 */
package com.peldavik.base.util;

import android.content.Context;

/**
 * 全局上下文
 *
 * <p>Application启动时init，之后各处取应用上下文</p>
 */
public class AppContext
{
    private static Context context;

    public static void init(Context ctx) {
        // The application context is stored in preference to the one passed in, so a passed
        // Activity is not held. getContext, get and getInstance all return null until this runs.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String safeString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 去掉首尾空白，null返回""
     */
    public static String format(String str) {
        return str == null ? "" : str.trim();
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null)
            throw new NullPointerException(message);
        return reference;
    }

    /**
     * 比较"1.2.10"形式的版本号，v1大于v2返回正数，相等返回0
     */
    public static int compareVersion(String v1, String v2) {
        // Missing segments count as 0 and each segment compares as a number: "1.2.10" against
        // "1.2.9" returns 1, and "1.2" against "1.2.0" returns 0. The result is only ever -1, 0 or
        // 1.
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? StringUtils.toInt(a[i]) : 0;
            int y = i < b.length ? StringUtils.toInt(b[i]) : 0;
            if (x != y)
                return x > y ? 1 : -1;
        }
        return 0;
    }
}
