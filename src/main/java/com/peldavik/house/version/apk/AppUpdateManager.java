/*
 * Checks whether the server has a newer app build and shows the update prompt for it. checkUpdate
 * fetches the server's version info through ApiClient2 and maps it into a CheckResult whose
 * needUpdate flag compares that version with the installed one. showUpdateDialog shows an
 * UpdateDialog, gives the caller's callback to it as the click listener, and forwards any
 * dismissal to callback.onCancel. getApkFile names one fixed file in the public Downloads
 * directory for the package.
 */
package com.peldavik.house.version.apk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.AppVersionInfo;

import io.reactivex.Observable;

import java.io.File;

public class AppUpdateManager  {

    private static AppUpdateManager instance;

    private AppUpdateManager(){}

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static AppUpdateManager getInstance(){
        if (instance == null){
            synchronized (AppUpdateManager.class){
                if (instance == null){
                    instance = new AppUpdateManager();
                }
            }
        }
        return instance;
    }

    public Observable<AppVersionInfo> fetchServerVersion(){
       return ApiClient2.getInstance().getAppVersion();
    }

    public Observable<CheckResult> checkUpdate(){
        return fetchServerVersion().map(this::buildCheckResult);
    }

    private CheckResult buildCheckResult(AppVersionInfo serverVersion){
        CheckResult result = new CheckResult();
        result.setVersionInfo(serverVersion);
        // A strict greater-than, so equal codes mean no update: server 120 against installed 120
        // gives false, while 121 gives true.
        boolean needUpdate = serverVersion.getVersionCode() > DensityUtil.getVersionCode(AppContext.getContext());
        result.setNeedUpdate(needUpdate);
        return result;
    }

    public static File getDownloadDir(){
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static File getApkFile(){
        // The name is fixed, so every download resolves to the same path and a new package
        // replaces the old one.
        File apk = new File(getDownloadDir(),"house_latest.apk");
        return apk;
    }

    public void showUpdateDialog(Context context, AppVersionInfo info, UpdateDialog.UpdateCallback callback){
        UpdateDialog dialog = new UpdateDialog(context,info);
        VdsAgent.showDialog(dialog);
        // The dismiss listener is attached after the dialog is already shown, and it fires on
        // every dismissal the dialog performs.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onCancel();
            }
        });
        dialog.setListener(callback);
    }

}
