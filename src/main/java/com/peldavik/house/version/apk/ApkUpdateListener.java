/*
 * Holds only the Callback interface, through which an update prompt reports a cancel or an ignore.
 */
package com.peldavik.house.version.apk;

/**
 * 升级提示的结果回调
 */
public final class ApkUpdateListener {

    private ApkUpdateListener() {
    }

    public interface Callback {
        void onCancel();

        void onIgnore();
    }
}
