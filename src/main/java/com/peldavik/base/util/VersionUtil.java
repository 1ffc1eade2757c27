/*
 * Version helpers that forward to AppContext.compareVersion, and to DensityUtil.getVersionName
 * with the application context.
 */
package com.peldavik.base.util;

/**
 * 版本号工具
 */
public class VersionUtil
{
    public static int compareVersion(String v1, String v2) {
        return AppContext.compareVersion(v1, v2);
    }

    public static String getVersionName() {
        return DensityUtil.getVersionName(AppContext.getContext());
    }
}
