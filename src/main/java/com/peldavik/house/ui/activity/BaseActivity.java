package com.peldavik.house.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 页面基类：持有页面的订阅（销毁时统一取消）、页面统计、登录跳转和标题栏回调
 */
public abstract class BaseActivity extends AppCompatActivity implements NavigationListener {

    public static final int REQUEST_LOGIN = 120;

    protected Context context;
    private CompositeDisposable disposable;

    /**
     * Tells the page when the connection comes and goes; the first broadcast arrives right after
     * registering, with the current state.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                onNetworkConnected();
            } else {
                onNetworkDisconnected();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageTitle());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageTitle());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }

    // ─── Subscriptions ───────────────────────────────────────────────────────

    /**
     * Created on first use; every subscription added here is disposed in onDestroy.
     */
    public CompositeDisposable getDisposable() {
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        return disposable;
    }

    public CompositeDisposable getDisposables() {
        return getDisposable();
    }

    public CompositeDisposable getLifecycleProvider() {
        return getDisposable();
    }

    public void addDisposable(Disposable d) {
        getDisposable().add(d);
    }

    // ─── Page name for the statistics ────────────────────────────────────────

    /**
     * The page name reported on resume and pause. The screens name it under one of the hooks
     * below; the first one that gives a name is used, else the class name.
     */
    protected String getPageTitle() {
        String[] names = {getPageName(), getTitleText(), getActivityTitle(), getToolbarTitle()};
        for (String name : names) {
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        return getClass().getSimpleName();
    }

    protected String getPageName() {
        return null;
    }

    protected String getTitleText() {
        return null;
    }

    protected String getActivityTitle() {
        return null;
    }

    protected String getToolbarTitle() {
        return null;
    }

    // ─── Login ───────────────────────────────────────────────────────────────

    /**
     * The login screen, named so that this base of every screen does not depend on it.
     */
    private static final String LOGIN_ACTIVITY = "com.peldavik.house.account.OneKeyLoginActivity";

    /**
     * Opens the one-key login page; the result comes back under REQUEST_LOGIN.
     */
    protected void startLogin() {
        startActivityForResult(new Intent().setClassName(this, LOGIN_ACTIVITY), REQUEST_LOGIN);
    }

    protected void goToLogin() {
        startLogin();
    }

    protected void toLogin() {
        startLogin();
    }

    protected void loginRequired() {
        startLogin();
    }

    protected void requireLogin() {
        startLogin();
    }

    protected void openLoginActivity() {
        startLogin();
    }

    public void openActivity(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    // ─── Title bar callbacks ─────────────────────────────────────────────────

    public void onNavigationBack() {
        onBackClick();
    }

    public void onNavigationRight() {
    }

    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onLeftClick() {
        onNavigationBack();
    }

    @Override
    public void onRightClick() {
        onNavigationRight();
    }

    @Override
    public void onExtraAction() {
    }

    // ─── Network ─────────────────────────────────────────────────────────────

    protected void onNetworkConnected() {
    }

    protected void onNetworkDisconnected() {
    }
}
