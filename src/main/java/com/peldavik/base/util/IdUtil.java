package com.peldavik.base.util;

/**
 * 唯一id
 */
public class IdUtil
{
    public static String generateId() {
        return StringUtils.generateId();
    }
}
