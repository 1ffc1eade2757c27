/*
 * Runs a settings screen whose rows each start one action. The cache presenter reports size and
 * clearing progress back through the callback methods. Update checks and logout are reactive calls
 * whose subscriptions go to addDisposable. The other rows open system settings, a web page, a
 * share dialog, an app market or the report screen. The presenter is subscribed in onCreate and
 * unsubscribed in onDestroy, and the push state label is reread on every resume.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.OnNavigationListener;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.index.CacheClearPresenter;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.version.apk.AppUpdateManager;
import com.peldavik.house.version.apk.CheckResult;
import com.peldavik.house.version.apk.UpdateDialog;
import com.peldavik.house.webview.WebViewActivity;

import app.house.binding.SettingBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import onDynamicsClick.CacheCallback;

/**
 * 设置：清除缓存、检查更新、推送开关、隐私政策、推荐给好友、评价、举报和退出登录
 */
public class SettingActivity extends BaseActivity implements CacheCallback, OnNavigationListener {

    private static final String TAG = "SettingActivity";

    private SettingBinding binding;
    private CacheClearPresenter cachePresenter;

    @Override
    protected String getPageTitle() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navigation.setTextTitle("设置");
        binding.navigation.setLeftIcon(R.string.icon_back);
        binding.navigation.setOnNavigationListener(this);

        binding.tvNewVersion.setText("v" + DensityUtil.getVersionName(this));
        binding.cacheClearLayout.setOnClickListener(this::onClearCacheClick);
        binding.checkLayout.setOnClickListener(this::onCheckUpdateClick);
        binding.rlPushSetting.setOnClickListener(this::onPushSettingClick);
        binding.PrivacyOfUser.setOnClickListener(this::onPrivacyClick);
        binding.recommendLayout.setOnClickListener(this::onRecommendClick);
        binding.evaluateLayout.setOnClickListener(this::onEvaluateClick);
        binding.rlReport.setOnClickListener(this::onReportClick);
        binding.logoutBtn.setOnClickListener(this::onLogoutClick);
        // The logout button shows only if the session manager reports a logged-in user, and this
        // is read once here, so a login made while the screen stays open does not reveal it.
        binding.logoutBtn.setVisibility(SessionManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);

        // The presenter takes this activity as its callback plus the activity's disposables; after
        // subscribe its results come back through showCacheSize, showClearing and showCleared.
        cachePresenter = new CacheClearPresenter(this, getDisposables());
        cachePresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置返回时刷新推送状态
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        binding.tvPushState.setText(enabled ? "已开启" : "未开启");
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, matching its subscribe in onCreate.
        cachePresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void showCacheSize(String size) {
        binding.cacheSize.setText(size);
    }

    @Override
    public void showClearing() {
        binding.cacheSize.setText("清除中...");
    }

    @Override
    public void showCleared() {
        // After a clear the size is loaded again, so the label no longer shows the in-progress
        // text set by showClearing.
        ToastUtils.show(this, R.string.icon_correct, "清除成功", Toast.LENGTH_SHORT);
        cachePresenter.loadCacheSize();
    }

    private void onClearCacheClick(View v) {
        VdsAgent.onClick(this, v);
        cachePresenter.clearCache();
    }

    private void onCheckUpdateClick(View v) {
        VdsAgent.onClick(this, v);
        // Results are handled on the main thread because they touch views; a failed check only
        // logs its message and shows nothing to the user.
        addDisposable(AppUpdateManager.getInstance().checkUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCheckResult, e -> Log.e(TAG, "checkUpdate: " + e.getMessage())));
    }

    private void onCheckResult(CheckResult result) {
        // When an update exists the new-version marker is shown and the update dialog opens with
        // the returned version info; otherwise a toast says the app is current.
        if (result.isNeedUpdate()) {
            binding.ivNewVersion.setVisibility(View.VISIBLE);
            VdsAgent.showDialog(new UpdateDialog(this, result.getVersionInfo()));
        } else {
            ToastUtils.show("已是最新版本");
        }
    }

    private void onPushSettingClick(View v) {
        VdsAgent.onClick(this, v);
        // Opens this app's own notification page in system settings; onResume rereads the enabled
        // state when the user comes back.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    private void onPrivacyClick(View v) {
        VdsAgent.onClick(this, v);
        WebViewActivity.start(this, H5UrlBuilder.getPrivacyAgreementUrl(), "隐私政策");
    }

    private void onRecommendClick(View v) {
        VdsAgent.onClick(this, v);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle("找房子，用示例房产");
        shareInfo.setText("真房源、好经纪人，买房租房更省心");
        shareInfo.setUrl(H5UrlBuilder.getWebRootUrl());
        new ShareDialog(this, shareInfo).show();
    }

    private void onEvaluateClick(View v) {
        VdsAgent.onClick(this, v);
        // Builds a market link for this package; FLAG_ACTIVITY_NEW_TASK starts the market app in
        // its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity is null when no installed app handles market links, and starting the
        // intent then would throw ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.show("未找到应用市场");
        }
    }

    private void onReportClick(View v) {
        VdsAgent.onClick(this, v);
        startActivity(new Intent(this, ReportActivity.class));
    }

    /**
     * 服务器会话删除失败时也清除本地登录信息
     */
    private void onLogoutClick(View v) {
        VdsAgent.onClick(this, v);
        // The response value is ignored; completion of either kind leads to the same local logout.
        addDisposable(ApiClient2.getInstance().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onLoggedOut(), e -> onLoggedOut()));
    }

    private void onLoggedOut() {
        // Clears the local session, then reports RESULT_OK so the opening screen can tell that a
        // logout happened before this screen closes.
        SessionManager.getInstance().logout();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onExtraAction() {
    }
}
