/*
 * Writes debug log lines for permission results under the PermissionUtils tag. The two overloads
 * match PermissionResultCallback's onGranted and onDenied, so a callback can pass its arguments
 * straight through.
 */
package com.peldavik.common.utilCode.util;

import android.util.Log;

import java.util.List;

/**
 * 权限请求结果日志
 */
public final class PermissionLogUtils {

    private static final String TAG = "PermissionUtils";

    private PermissionLogUtils() {
    }

    public static void log(List<String> permissionsGranted) {
        Log.d(TAG, "onGranted: " + permissionsGranted);
    }

    public static void log(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        Log.d(TAG, "onDenied: deniedForever=" + permissionsDeniedForever + ", denied=" + permissionsDenied);
    }
}
