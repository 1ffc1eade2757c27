/*
 * Plays the system click sound on a view that handles clicks by itself; a null view is ignored.
 */
package com.peldavik.common.utilCode.util;

import android.view.SoundEffectConstants;
import android.view.View;

/**
 * 点击反馈
 */
public final class ClickUtils {

    private ClickUtils() {
    }

    /**
     * 自己处理点击的 View 调用，播放系统点击音效
     */
    public static void onViewClick(View view) {
        if (view != null) {
            view.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }
}
