/*
 * Copies text to the system clipboard as a plain-text clip labelled with the app's package name.
 * It throws if CommonUtils.init has not run. If no clipboard service is returned, nothing happens.
 */
package com.peldavik.common.utilCode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copy(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) CommonUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(CommonUtils.getContext().getPackageName(), text));
        }
    }
}
