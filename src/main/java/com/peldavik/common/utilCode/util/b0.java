package com.peldavik.common.utilCode.util;

/**
 * 屏幕尺寸
 */
public final class b0 {

    private b0() {
    }

    /**
     * 屏幕高度（px）
     */
    public static int a() {
        return CommonUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
