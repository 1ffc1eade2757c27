/*
 * Prepares process-wide services before any activity runs: it installs MultiDex, stores the
 * application context, initialises utility singletons, registers the account, activity-start and
 * city proxies, starts the chat client with the configured WebSocket URL, and sets default
 * SmartRefresh header and footer factories. An AppLifecycleTracker receives activity lifecycle
 * callbacks and gets an exit listener that unregisters it again.
 */
package com.peldavik.house;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import app.proxy.AppProxy;
import appproxy.AppStartActivityBridge;
import app.proxy.CityProxy;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.peldavik.base.util.AppContext;
import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.common.utilCode.util.CommonUtils;
import com.peldavik.house.utils.AppLifecycleTracker;
import com.peldavik.multibase.proxy.CacheAccountInfoProxy;
import com.peldavik.multibase.proxy.CacheCityInfoProxy;
import com.peldavik.multibase.proxy.StartActivityBridgeProxy;

public class Zhen22Application extends Application {

    /**
     * Set in onCreate and null before that, so code running before Application.onCreate cannot use
     * it.
     */
    public static Context appContext;

    private static final String TAG = "Zhen22Application";

    /**
     * Process-wide flag read and written only through the static accessors below; it starts as
     * true and lives only in memory.
     */
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Zhen22Application.enabled = enabled;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // load on devices without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        Log.d(TAG, "onCreate start: " + System.currentTimeMillis());

        // All setup below runs synchronously on the main thread inside Application.onCreate, so it
        // finishes before the first activity is created.
        AppContext.init(getApplicationContext());
        CommonUtils.init(this);

        CacheAccountInfoProxy.Companion.initialize(new AppProxy());
        StartActivityBridgeProxy.Companion.init(new AppStartActivityBridge());
        CacheCityInfoProxy.Companion.initialize(new CityProxy());

        // The chat client connects to the WebSocket endpoint from AppConfig.
        ChatManager.Companion.init(this, AppConfig.WSS_URL);

        // 注册生命周期监听
        registerActivityLifecycleCallbacks(AppLifecycleTracker.getInstance());

        // 设置关闭监听，关闭时注销监听
        AppLifecycleTracker.getInstance().setExitListener(this::unregisterLifecycleCallbacks);

        setupRefreshCreators();
    }



    private void setupRefreshCreators() {
        // These factories apply to every SmartRefreshLayout or SmartRefreshHorizontal built after
        // this call; setting them during application start puts them in place before any layout
        // inflates.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Primary colour ids in order: background first, then the colour used for the
                // header's text.
                layout.setPrimaryColorsId(R.color.bg_white, R.color.text_normal);
                return new ClassicsHeader(context);
            }
        });

        // The vertical footer keeps the library's default colours and only sets the drawable size
        // to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

        SmartRefreshHorizontal.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.bg_white, R.color.text_normal);
                return new ClassicsHeader(context);
            }
        });

        // Unlike the vertical footer, the horizontal one also gets the white background and normal
        // text colour pair.
        SmartRefreshHorizontal.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.bg_white, R.color.text_normal);
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated environments, never on real devices, so it
        // cannot be relied on for shutdown work.
        super.onTerminate();
    }

    // 关闭生命周期监听
    private void unregisterLifecycleCallbacks() {
        // Runs from the tracker's exit listener and removes the same tracker instance that
        // onCreate registered.
        unregisterActivityLifecycleCallbacks(AppLifecycleTracker.getInstance());
    }

    private void enableWebDebugging() {
        // setWebContentsDebuggingEnabled exists from KitKat on; the flag check limits it to builds
        // marked debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }
}
