/*
 * Keeps only the digits and dots of a version string and returns an empty string for null.
 */
package com.peldavik.base.util;

/**
 * 格式化工具
 */
public class FormatUtil
{
    /**
     * 版本号只保留数字和点，如"v1.2.3-beta" -> "1.2.3"
     */
    public static String formatVersion(String version) {
        if (version == null)
            return "";
        return version.replaceAll("[^0-9.]", "");
    }
}
