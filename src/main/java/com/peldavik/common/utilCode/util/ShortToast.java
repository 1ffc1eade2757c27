/*
 * Shows a short toast through CommonUtils' application context, so CommonUtils must be initialized
 * first.
 */
package com.peldavik.common.utilCode.util;

import android.widget.Toast;

/**
 * 短时提示
 */
public final class ShortToast {

    private ShortToast() {
    }

    public static void show(String message) {
        Toast.makeText(CommonUtils.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
