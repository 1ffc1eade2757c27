/*
 * Thin wrappers over DensityUtil for sizes and version, plus device identifiers built from
 * ANDROID_ID and build fields.
 */
package com.peldavik.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 屏幕与设备信息
 */
public class DisplayUtil
{
    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }

    public static String getVersionName(Context context) {
        return DensityUtil.getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return DensityUtil.getVersionName(context);
    }

    /**
     * "版本名(版本号)"，如"5.2.0(520)"
     */
    public static String getVersionInfo(Context context) {
        // When the package lookup fails, the parts become "" and 0, giving "(0)".
        return DensityUtil.getVersionName(context) + "(" + DensityUtil.getVersionCode(context) + ")";
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // ANDROID_ID from secure settings; a null result becomes "", so callers always get a
        // string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceSn(Context context) {
        // Manufacturer, model and ANDROID_ID joined by underscores; with no ID the result ends in
        // an underscore.
        return Build.MANUFACTURER + "_" + Build.MODEL + "_" + getDeviceId(context);
    }
}
