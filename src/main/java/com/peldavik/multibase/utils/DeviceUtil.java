/*
 * Static helpers for device and app identity. getDeviceId picks an identifier based on the Android
 * version and whether phone-state permission is granted, and returns an empty string instead of
 * null. getVersionName loads package info on first use. That load caches the package name, version
 * name and version code in static fields shared by all callers.
 */
package com.peldavik.multibase.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtil {

    private static final String TAG = "MobileUtil";

    private static String packageName;
    private static String versionName;
    private static int versionCode;

    private static String cachedDeviceId;

    /**
     * 获取当前手机的标识号
     */
    public static String getDeviceId(Context context) {
        String instanceId = null;
        int sdkInt = Build.VERSION.SDK_INT;
        // From Android P onward, the telephony path is skipped entirely and the Android ID is used
        // instead.
        if (sdkInt < Build.VERSION_CODES.P) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            if (sdkInt >= Build.VERSION_CODES.M) {
                // On M through O the runtime permission is checked first. Without
                // READ_PHONE_STATE, TelephonyManager.getDeviceId would throw a SecurityException,
                // so the Android ID is used instead.
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    instanceId = getAndroidId(context);
                } else {
                    // Asks for the identifier of slot index 0.
                    instanceId = telephonyManager.getDeviceId(0);
                }
            } else {
                instanceId = telephonyManager.getDeviceId();
            }

            // Nulls are normalized here so that callers on any branch never receive null.
            if (instanceId == null) {
                instanceId = "";
            }
        } else {
            instanceId = getAndroidId(context);
            if (instanceId == null) {
                instanceId = "";
            }
        }

        return instanceId;
    }

    private static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        // A null name means the info was never loaded or the lookup failed, so the load is retried
        // on every call until a name is found.
        if (versionName == null) {
            loadPackageInfo(context);
        }
        return versionName;
    }

    public static void loadPackageInfo(Context context) {

        // Both the package name and the package manager come from the application context, not
        // from the caller's context.
        packageName = context.getApplicationContext().getPackageName();

        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);

            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
