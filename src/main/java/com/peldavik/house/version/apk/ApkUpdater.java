/*
 * Shows the update dialog from AppUpdateManager through one lazily created shared instance. It
 * adapts the dialog's UpdateCallback to the caller's ApkUpdateListener.Callback.
 */
package com.peldavik.house.version.apk;

import android.content.Context;

import com.peldavik.house.data.model.AppVersionInfo;

/**
 * 显示升级对话框；确认后对话框自己开始下载，取消时通知调用方
 */
public class ApkUpdater {

    private static ApkUpdater instance;

    public static synchronized ApkUpdater getInstance() {
        if (instance == null) {
            instance = new ApkUpdater();
        }
        return instance;
    }

    public void update(Context context, AppVersionInfo versionInfo, final ApkUpdateListener.Callback callback) {
        // Only a cancel reaches the caller, and onConfirm does nothing here.
        AppUpdateManager.getInstance().showUpdateDialog(context, versionInfo, new UpdateDialog.UpdateCallback() {
            @Override
            public void onCancel() {
                // A null callback is allowed, and the cancel is then dropped.
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onConfirm() {
            }
        });
    }
}
