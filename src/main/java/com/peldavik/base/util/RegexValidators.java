package com.peldavik.base.util;

import java.util.regex.Pattern;

/**
 * 正则校验器
 */
public class RegexValidators
{
    /**
     * 是否是至少四位的字母数字
     *
     * @param text 待匹配的字符串
     * @return <code>true</code> 或 <code>false</code>
     */
    public static boolean isAlphanumeric(String text) {
        // Pattern.matches must match the whole input, so the anchors change nothing, and null
        // input throws.
        return Pattern.matches("^[a-zA-Z\\d]{4,}$", text);
    }

    /**
     * 是否是数字
     *
     * @param text 待匹配的字符串
     * @return <code>true</code> 或 <code>false</code>
     */
    public static boolean isDigits(String text) {
        // An empty string also matches, since any number of digits, including none, is allowed.
        return Pattern.matches("\\d*$", text);
    }

    /**
     * 是否是手机号码
     *
     * @param text 待匹配的字符串
     * @return <code>true</code> 或 <code>false</code>
     */
    public static boolean isPhoneNumber(String text) {
        // An optional "+digits" prefix, then 11 digits that start with 1 and have a second digit
        // from 3 to 9.
        return Pattern.matches("(\\+\\d+)?1[3456789]\\d{9}$", text);
    }

    /**
     * 是否是四位数字
     *
     * @param text 待匹配的字符串
     * @return <code>true</code> 或 <code>false</code>
     */
    public static boolean isFourDigits(String text) {
        return Pattern.matches("\\d{4}$", text);
    }
}
