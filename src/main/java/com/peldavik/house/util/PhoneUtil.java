/*
 * Checks phone numbers, and opens the dialer or places a call with a tel: URI built from the given
 * string.
 */
package com.peldavik.house.util;

import android.content.Intent;
import android.net.Uri;

import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.StringUtils;

/**
 * 电话工具
 */
public class PhoneUtil {

    public static boolean isPhoneNumber(String phone) {
        return StringUtils.isPhoneNumber(phone);
    }

    /**
     * 打开拨号盘并填好号码
     */
    public static void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * 直接呼叫（需要拨打电话权限）
     */
    public static void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}
