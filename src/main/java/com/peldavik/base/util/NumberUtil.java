/*
 * Number helpers that forward to StringUtils; formatNumber boxes the double and goes through the
 * BigDecimal formatting there, so NaN comes back as "NaN".
 */
package com.peldavik.base.util;

/**
 * 数字工具
 */
public class NumberUtil
{
    public static boolean isNumeric(String str) {
        return StringUtils.isNumeric(str);
    }

    public static boolean isPhoneNumber(String str) {
        return StringUtils.isPhoneNumber(str);
    }

    /**
     * 去掉多余小数位，如3.0 -> "3"，2.50 -> "2.5"
     */
    public static String formatNumber(double number) {
        return StringUtils.formatNumber(number);
    }
}
