/*
 * Pixel conversion and screen size read display metrics from the given context, or from system
 * resources when the context is null. Variants without a Context pass AppContext's stored context.
 * Most dp methods are aliases that end in the rounding dp2px(Context, float). The rest read the
 * package version and channel meta-data through PackageManager and check whether the app's process
 * is in the foreground, returning "", 0 or false when lookups fail.
 */
package com.peldavik.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import java.util.List;

/**
 * 屏幕尺寸、dp/px换算和应用信息
 */
public class DensityUtil
{
    private static float density(Context context) {
        // A null context falls back to Resources.getSystem(), so conversion still works before
        // AppContext.init has run.
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density;
    }

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 15dp at
        // density 2.75 is 41.25, plus 0.5 is 41.75, giving 41; at density 3 it is exactly 45.
        return (int) (dp * density(context) + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp2px(float dp) {
        return dp2px(AppContext.getContext(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(AppContext.getContext(), dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(AppContext.getContext(), dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2pxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2pxFloat(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpFloatToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int floatDpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int floatDpToPx(float dp) {
        return dp2px(AppContext.getContext(), dp);
    }

    public static int toPx(float dp) {
        return dp2px(AppContext.getContext(), dp);
    }

    /**
     * 小数dp转px
     */
    public static int dipToPxFloat(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Reads widthPixels from the same context-or-system metrics as density; the height getter does
     * the same with heightPixels.
     */
    public static int getScreenWidth(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(AppContext.getContext());
    }

    public static int getScreenHeight(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(AppContext.getContext());
    }

    /**
     * Shared by the version getters; a package that cannot be found yields null, which they turn
     * into "" or 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    /**
     * 渠道名，取清单meta-data "CHANNEL"，没有时返回""
     */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is needed or metaData is not filled in. Any value type becomes text
            // through String.valueOf, so an integer 100 comes back as "100".
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("CHANNEL");
                if (channel != null)
                    return String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    public static String getSystemVersion() {
        // Release string of the running Android system.
        return Build.VERSION.RELEASE;
    }

    /**
     * 应用进程是否在前台
     */
    public static boolean isForeground(Context context) {
        // Finds the first process whose name equals the package name and checks that it is
        // IMPORTANCE_FOREGROUND. No service, no process list or no match returns false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName()))
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        return false;
    }

    public static boolean isAppForeground(Context context) {
        return isForeground(context);
    }
}
