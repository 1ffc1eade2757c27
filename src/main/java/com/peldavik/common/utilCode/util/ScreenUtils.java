/*
 * Returns the display height in pixels from the application context's display metrics, so
 * CommonUtils.init must run first.
 */
package com.peldavik.common.utilCode.util;

/**
 * 屏幕尺寸
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight() {
        return CommonUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
