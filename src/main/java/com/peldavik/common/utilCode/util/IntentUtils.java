/*
 * Builds intents for common system screens and phone actions. Every method adds
 * FLAG_ACTIVITY_NEW_TASK, so the intents can be started from the application context that
 * CommonUtils provides, not only from an Activity.
 */
package com.peldavik.common.utilCode.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 常用的系统页面 Intent
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * 应用详情设置页（开启权限）
     */
    public static Intent getAppDetailsSettingsIntent(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI selects which app's details page opens, namely "package:"
        // followed by the given package name.
        intent.setData(Uri.parse("package:" + packageName));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 系统定位开关设置页
     */
    public static Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 直接拨打电话，需要 CALL_PHONE 权限
     */
    public static Intent getCallIntent(String phoneNumber) {
        // ACTION_CALL places the call without a confirmation screen. The number is appended to the
        // tel URI exactly as given.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 发短信页面，带上短信内容
     */
    public static Intent getSmsIntent(String phoneNumber, String content) {
        // SENDTO with an smsto URI targets messaging apps, and the sms_body extra prefills the
        // message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", content);
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
