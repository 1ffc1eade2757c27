/*
 * A modal dialog that downloads a new APK, shows percent and byte progress, and then opens the
 * system installer. When shown, onCreate binds the views and starts the download. A Rx chain
 * probes a channel-specific URL, falls back to the plain URL on 404, streams the file while
 * reporting to progressObserver, and switches to the main thread to install or report an error.
 * When the update is forced, the dialog swallows every key so it cannot be backed out of.
 */
package com.peldavik.house.version.apk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.AppVersionInfo;
import com.peldavik.house.data.model.DownloadStatus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class DownloadDialog extends Dialog {

    private static final String TAG = "DownloadDialog";
    public static final int REQUEST_CODE = 0xDE;
    private final Context context;
    private final AppVersionInfo versionInfo;

    private ProgressBar progressBar;
    private TextView currentProgressText;
    private TextView totalProgressText;

    private boolean downloading;

    private Disposable downloadDisposable;

    /**
     * Gets progress callbacks from downloadFileWithProgress and writes them straight into the
     * views, so bindViews must have run before any event arrives.
     */
    private Observer<DownloadStatus> progressObserver = new Observer<DownloadStatus>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(DownloadStatus progress) {
            // The percent is computed in long arithmetic before narrowing. For 5,000,000 of
            // 20,000,000 bytes, 5,000,000 * 100 / 20,000,000 = 25.
            progressBar.setProgress((int) (progress.getDownloadSize() * 100L / progress.getTotalSize()));
            currentProgressText.setText(progress.getFormatDownloadSize());
            totalProgressText.setText(progress.getFormatTotalSize());
        }

        @Override
        public void onError(Throwable e) {
            // Shows the failure toast and closes the dialog.
            ToastUtils.show(context, R.string.icon_error, R.string.download_fail, Toast.LENGTH_SHORT);
            DownloadDialog.this.dismiss();
        }

        @Override
        public void onComplete() {
        }
    };

    public DownloadDialog(Context context, AppVersionInfo versionInfo) {
        super(context, R.style.dialog_style);
        this.versionInfo = versionInfo;
        this.context = context;
    }

    /**
     * A successful probe keeps url, a 404 switches to defaultUrl, and any other status fails the
     * chain with the error body text. The chosen URL is then downloaded, and the install or error
     * handler runs on the main thread. The disposable is kept so cancel can stop the chain.
     */
    private void download(final String url, final String defaultUrl) {
        downloading = true;
        downloadDisposable = ApiClient2.getInstance().checkFile(url).flatMap(result -> {
            if (result.isSuccessful()) {
                return Observable.just(url);
            } else if (result.code() == 404) {
                return Observable.just(defaultUrl);
            }
            return Observable.error(new Throwable(result.errorBody().string()));
        }).flatMap(DownloadDialog.this::downloadFile)    // 下载文件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    DownloadDialog.this.installApk(file);
                }, throwable -> DownloadDialog.this.onDownloadError(throwable));
    }

    /**
     * The file is saved under the directory from AppUpdateManager.getApkFile, with the name from
     * StringUtils.getDownloadName.
     */
    private Observable<File> downloadFile(String url) {
        return ApiClient2.getInstance()
                .downloadFileWithProgress(url, AppUpdateManager.getApkFile().getPath(), StringUtils.getDownloadName(), progressObserver);
    }

    private void bindViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        currentProgressText = (TextView) findViewById(R.id.progress_current);
        totalProgressText = (TextView) findViewById(R.id.progress_total);
    }

    /**
     * 安装
     */
    private void installApk(File apk) {
        dismiss();

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //兼容版本处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(context, AppContext.getContext().getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, R.string.icon_error, R.string.download_fail, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the failure toast and closes the dialog.
     */
    private void onDownloadError(Throwable throwable) throws Exception {
        ToastUtils.show(context, R.string.icon_error, R.string.download_fail, Toast.LENGTH_SHORT);
        dismiss();
    }

    /**
     * fallback is the version URL with t set to the current time in milliseconds. When a channel
     * is set, "<versionName>.apk" in it becomes "<versionName>-<channel>.apk". For example,
     * ".../2.1.0.apk?t=1" becomes ".../2.1.0-abc.apk?t=1", and the plain URL is used if that file
     * returns 404.
     */
    private void startDownload() {
        String channel = DensityUtil.getChannel(context);
        String fallback = Uri.parse(versionInfo.getUrl()).buildUpon()
                .appendQueryParameter("t", System.currentTimeMillis() + "")
                .build()
                .toString();

        String nameWithChannel = fallback;
        String versionName = versionInfo.getVersionName();
        if (!StringUtils.isEmpty(channel)) {
            nameWithChannel = nameWithChannel.replace(versionName + ".apk", versionName + "-" + channel + ".apk");
        }

        download(nameWithChannel, fallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_download);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);

        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews();

        startDownload();
    }

    @Override
    public void cancel() {
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        super.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (versionInfo.isForce()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
