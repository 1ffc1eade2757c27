/*
 * Asks the package manager whether apps are installed, by package name, and counts a
 * NameNotFoundException as not installed.
 */
package com.peldavik.house.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用安装检查工具类
 */
public class PackageChecker {

    private static String TAG = "CheckApkExist";

    /**
     * Facebook
     */
    private static String FACEBOOK_PACKAGE = "com.facebook.katana";

    /**
     * 检查包名对应的应用是否已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null or empty name counts as not installed, and no query is made.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were uninstalled but kept their
            // data, so such apps count as installed here.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "checkApkExist: " + e.toString());
            return false;
        }
    }

    /**
     * 过滤掉没有安装的App
     */
    public static Map filterInstalledApps(Context context, Map<String, String> appPackageMap) {
        // Builds a new map that keeps only the entries whose value, the package name, is
        // installed; keys carry over unchanged and the input map is not modified.
        Map<String, String> installedAppPackages = new HashMap<>();
        for (Map.Entry<String, String> appPackage : appPackageMap.entrySet()) {
            if (isAppInstalled(context, appPackage.getValue())) {
                installedAppPackages.put(appPackage.getKey(), appPackage.getValue());
            }
        }

        return installedAppPackages;
    }

    /**
     * 检查 Facebook 是否安装
     */
    public static boolean isFacebookInstalled(Context context) {
        return isAppInstalled(context, FACEBOOK_PACKAGE);
    }
}
