/*
 * True when the string has at least one non-whitespace character, checked through
 * StringUtils.isNotBlank.
 */
package com.peldavik.base.util;

/**
 * 文本工具
 */
public class TextUtil
{
    public static boolean hasText(String str) {
        return StringUtils.isNotBlank(str);
    }
}
