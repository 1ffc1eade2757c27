/*
 * A started service that downloads a new APK and shows progress in a notification instead of a
 * dialog. onStartCommand reads the version URL and name from the Intent extras, creates the
 * notification and starts the download. Later starts are ignored while the downloading flag is
 * set. The download chain matches the dialog's: probe a channel-specific URL, fall back on 404,
 * download with progress, then install on the main thread. The service cancels its notification
 * and stops itself after the install attempt or on error.
 */
package com.peldavik.house.version.apk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.DownloadStatus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class DownloadNotification extends Service {

    /**
     * The same id is used for every notify and cancel, so each update replaces the one progress
     * notification.
     */
    private static final int NOTIFICATION_ID = 3;

    private Context context;
    private NotificationManager notificationManager;
    private String versionName;
    private String versionUrl;
    private NotificationCompat.Builder builder;
    /**
     * Set when a download starts and never cleared here, so later onStartCommand calls return
     * without starting another download.
     */
    private boolean downloading;
    /**
     * The last percent shown, which starts at 0, so a 0% event does not post an update.
     */
    private int progress = 0;
    private Disposable disposable;

    private Observer<DownloadStatus> progressObserver = new Observer<DownloadStatus>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(DownloadStatus progress) {
            // The notification is posted again only when the whole percent changes. That caps
            // updates at about one per percent instead of one per chunk.
            int current = (int) (progress.getDownloadSize() * 100L / progress.getTotalSize());
            if (DownloadNotification.this.progress != current) {
                DownloadNotification.this.progress = current;
                DownloadNotification.this.builder.setProgress(100, current, false);
                DownloadNotification.this.builder.setContentText("下载" + current + "%");
                notificationManager.notify(NOTIFICATION_ID, DownloadNotification.this.builder.build());

            }
        }

        @Override
        public void onError(Throwable e) {
            // Only shows a toast; the notification is cleared and the service stopped by
            // onDownloadError in the download chain.
            ToastUtils.show(context, R.string.icon_error, R.string.download_fail, Toast.LENGTH_SHORT);
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * A successful probe keeps url, a 404 switches to defaultUrl, and other statuses fail with the
     * error body text. The chosen file is then downloaded and installed on the main thread.
     */
    private void download(final String url, final String defaultUrl) {
        downloading = true;
        disposable = ApiClient2.getInstance().checkFile(url).flatMap(result -> {
            if (result.isSuccessful()) {
                return Observable.just(url);
            } else if (result.code() == 404) {
                return Observable.just(defaultUrl);
            }
            return Observable.error(new Throwable(result.errorBody().string()));
        }).flatMap(DownloadNotification.this::downloadFile)    // 下载文件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    DownloadNotification.this.installApk(file);
                }, throwable -> DownloadNotification.this.onDownloadError(throwable));
    }

    private Observable<File> downloadFile(String url) {
        return ApiClient2.getInstance()
                .downloadFileWithProgress(url, AppUpdateManager.getApkFile().getPath(), StringUtils.getDownloadName(), progressObserver);
    }

    /**
     * 安装
     */
    private void installApk(File apk) {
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
            builder.setContentTitle("开始安装");
            builder.setContentText("安装中...");
            builder.setProgress(0, 0, true);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 取消下载通知
        notificationManager.cancel(NOTIFICATION_ID);
        stopSelf();
    }

    /**
     * Shows the failure toast, removes the progress notification and stops the service.
     */
    private void onDownloadError(Throwable throwable) throws Exception {
        ToastUtils.show(context, R.string.icon_error, R.string.download_fail, Toast.LENGTH_SHORT);
        notificationManager.cancel(NOTIFICATION_ID);
        stopSelf();
    }

    /**
     * Builds the same timestamped fallback and channel-specific URL as the dialog, from the
     * versionUrl and versionName extras.
     */
    private void startDownload() {
        String channel = DensityUtil.getChannel(context);
        String fallback = Uri.parse(versionUrl).buildUpon()
                .appendQueryParameter("t", System.currentTimeMillis() + "")
                .build()
                .toString();

        String nameWithChannel = fallback;
        if (!StringUtils.isEmpty(channel)) {
            nameWithChannel = nameWithChannel.replace(versionName + ".apk", versionName + "-" + channel + ".apk");
        }

        download(nameWithChannel, fallback);
    }

    /**
     * On O and later, registers a channel whose id and name are both the app label. The builder is
     * made with that channel, replaced by a channel-less builder, and then given the channel id
     * again. The first notification is posted before setProgress, so the progress bar first
     * appears at the next percent change.
     */
    public void createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "示例房产";
            String description = "更新中...";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(name.toString(), description, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
        builder = new NotificationCompat.Builder(AppContext.getContext(), "示例房产");
        builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("示例房产");
        builder.setContentText("正在下载");//显示消息内容
        builder.setChannelId("示例房产");

        notificationManager.notify(NOTIFICATION_ID, builder.build());
        builder.setProgress(100, 0, false);
        startDownload();
    }

    /**
     * Return the communication channel to the service.  May return null if
     * clients can not bind to the service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = getApplicationContext();
        if (intent == null) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        if (downloading) {
            return super.onStartCommand(intent, flags, startId);
        }
        versionUrl = intent.getStringExtra("versionUrl");
        versionName = intent.getStringExtra("versionName");

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        createNotification();
        return super.onStartCommand(intent, flags, startId);
    }
}
