/*
 * Hosts a Cordova web page under a native navigation bar with pull-to-refresh, and links the page
 * to a bound info service that supplies login, session and unread-count data. Subclasses supply
 * the layout, the navigation view and the web container. onCreate binds the service, sets the
 * layout, has the subclass assign navigationView, and then runs loadInitialUrl. That step
 * configures the status bar, title bar and refresh header from intent extras, loads the URL
 * (creating the web view on first load) and calls initData. A receiver registered last reacts to
 * launch-complete, version-check and new-message broadcasts. Until the service connects, the
 * service-backed getters return false or an empty string.
 */
package com.peldavik.house.webview;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.util.IdUtil;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.cordovaplugin.navbar.NavBar;
import com.peldavik.cordovaplugin.navbar.model.NavBarConfig;
import com.peldavik.house.R;
import com.peldavik.house.account.LoginActivity;
import com.peldavik.chatuikit.conversation.ConversationActivity;
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel;
import com.peldavik.house.chat.ChatHelper;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.api.ErrorConsumer;
import com.peldavik.house.data.model.GroupInfo;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.service.BaseInfoService;
import com.peldavik.house.service.InfoInterface;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.ui.view.PullToRefreshDogHeaderView;
import com.peldavik.house.version.apk.CheckResult;
import com.peldavik.house.version.apk.ApkUpdateListener;
import com.peldavik.house.version.apk.ApkUpdater;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.cordova.CordovaActivity;

public abstract class BaseCordovaActivity extends CordovaActivity implements NavigationListener {

    /**
     * Filled in onCreate from StatusBarUtil; it stays 0 until then.
     */
    public int screenWidth;

    protected NavigationView navigationView;
    protected WebLoaderReceiver webLoaderReceiver;

    /**
     * Null until onServiceConnected runs and again after a disconnect, so every caller checks it
     * before use.
     */
    private InfoInterface baseInfoService;
    private PtrFrameLayout ptrLayout;

    protected String title;
    protected String pageName;
    /**
     * Raw JSON from the "share" extra; onRightClick parses it only when shareInfo is null.
     */
    protected String shareData;
    protected ShareInfo shareInfo;

    private CompositeDisposable compositeDisposable;
    /**
     * Non-null only after setNavBar or updateNavBar. While it is set, clicks on the bar are
     * forwarded to the NavBar plugin instead of running the native back and share actions.
     */
    private NavBarConfig navBarConfig;
    /**
     * Set by the "LaunchComplete" broadcast and never cleared; subclasses read it when deciding
     * where back navigation goes.
     */
    protected boolean launchComplete;

    public abstract int getLayoutId();

    /**
     * Called from initAppView after appView exists; it must attach appView's view to the layout.
     */
    public abstract void initWebContainer();

    /**
     * Must assign navigationView, because loadInitialUrl and initTitleBar use it without a null
     * check right after this call.
     */
    public abstract void initNavBar();

    /**
     * Applied to the web view before initWebContainer adds it, so the type must match the
     * container's parent layout.
     */
    public abstract ViewGroup.LayoutParams createWebLayoutParams();

    /**
     * Runs at the end of loadInitialUrl, after any URL load has been requested.
     */
    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, BaseInfoService.class);
        // Binding completes asynchronously, so service-backed calls made during the rest of
        // onCreate still see a null service and return their defaults.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        // Must come before initNavBar and initPullRefresh, which look up views in this layout.
        setContentView(getLayoutId());
        screenWidth = StatusBarUtil.getScreenWidth(this);
        initNavBar();
        loadInitialUrl();
        registerLaunchReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the binding and the receiver registration made in onCreate; disposing then
        // cancels pending requests such as openChatById's.
        unbindService(serviceConnection);
        unregisterReceiver(webLoaderReceiver);
        ToastUtils.cancel();
        getDisposables().dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // pageName comes from initTitleBar, so the analytics page start and end use the same
        // label.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(pageName);
        // Deferred by 100 ms on the main thread's looper; if the service is still not connected,
        // updateUnreadCount just returns.
        new Handler().postDelayed(this::updateUnreadCount, 100);
    }

    public void hideNavBar() {
        navigationView.setVisibility(View.GONE);
    }

    /**
     * skin must be non-null: "green" selects the default skin, "white" the white one, and any
     * other value, including empty, selects transparent.
     */
    public void setSkin(String skin) {
        if (skin.equals("green")) {
            navigationView.setSkin(NavigationView.SKIN_DEFAULT);
        } else if (skin.equals("white")) {
            navigationView.setSkin(NavigationView.SKIN_WHITE);
        } else {
            navigationView.setSkin(NavigationView.SKIN_TRANSPARENT);
        }
    }

    @Override
    public void onLeftClick() {
        // With a page-supplied config, the left item is sent to the NavBar plugin wrapped as
        // {"data": left}; without one, the button acts as back.
        if (appView != null && navBarConfig != null) {
            NavBar navBar = (NavBar) appView.getPluginManager().getPlugin("NavBar");
            NavBarConfig.ItemConfig left = navBarConfig.getLeft();
            Map<String, Object> map = new HashMap<>();
            map.put("data", left);
            navBar.setButtonData(JSON.toJSONString(map));
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onRightClick() {
        if (appView != null && navBarConfig != null) {
            NavBar navBar = (NavBar) appView.getPluginManager().getPlugin("NavBar");
            NavBarConfig.ItemConfig right = navBarConfig.getRight();
            Map<String, Object> map = new HashMap<>();
            map.put("data", right);
            navBar.setButtonData(JSON.toJSONString(map));
        } else {
            // Falls back to sharing: a ready shareInfo wins, otherwise shareData is parsed; with
            // neither, the click does nothing.
            if (shareInfo != null) {
                ShareDialog shareInfoDialog = new ShareDialog(this, shareInfo);
                shareInfoDialog.show();
            } else if (StringUtils.isNotEmpty(shareData)) {
                ShareInfo shareInfo = JSON.parseObject(shareData, ShareInfo.class);
                ShareDialog shareInfoDialog = new ShareDialog(this, shareInfo);
                shareInfoDialog.show();
            }
        }
    }

    @Override
    public void onExtraAction() {
    }

    /**
     * Returns 0 when there is no bar, and also before layout, since getHeight is 0 until the view
     * is measured.
     */
    public int getNavBarHeight() {
        if (navigationView == null) {
            return 0;
        }
        return navigationView.getHeight();
    }

    /**
     * Replaces the stored config as a whole, unlike updateNavBar, which merges.
     */
    public void setNavBar(NavBarConfig navigationInfo, String skin) {
        if (navigationView == null) {
            return;
        }
        this.navBarConfig = navigationInfo;
        navigationView.setVisibility(View.VISIBLE);
        setSkin(skin);
        applyNavBarConfig(navigationInfo);
    }

    /**
     * Merges each non-null section of the incoming config into the stored one, but applies only
     * the incoming config to the view. An update that carries only a center item changes the
     * title, keeps the stored left and right items, and clears the badge because the incoming
     * right is null. A null config only shows the bar and sets the skin if one is given.
     */
    public void updateNavBar(NavBarConfig navBarConfig, String skin) {
        if (navigationView == null) {
            return;
        }
        if (this.navBarConfig == null) {
            this.navBarConfig = new NavBarConfig();
        }
        navigationView.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(skin)) {
            setSkin(skin);
        }
        if (navBarConfig != null) {
            if (navBarConfig.getLeft() != null) {
                this.navBarConfig.setLeft(navBarConfig.getLeft());
            }
            if (navBarConfig.getCenter() != null) {
                this.navBarConfig.setCenter(navBarConfig.getCenter());
            }
            if (navBarConfig.getRight() != null) {
                this.navBarConfig.setRight(navBarConfig.getRight());
            }
            applyNavBarConfig(navBarConfig);
        }
    }

    /**
     * navigationInfo must be non-null; sections that are absent leave the view unchanged, except
     * that a missing right item turns the badge off.
     */
    public void applyNavBarConfig(NavBarConfig navigationInfo) {
        if (navigationInfo.getLeft() != null) {
            navigationView.setLeftIcon(navigationInfo.getLeft().getIcon());
            navigationView.setLeftText(navigationInfo.getLeft().getText());
        }
        if (navigationInfo.getCenter() != null) {
            navigationView.setTextTitle(navigationInfo.getCenter().getText());
        }
        if (navigationInfo.getRight() != null) {
            navigationView.setRightText(navigationInfo.getRight().getText());
            navigationView.setRightIcon(navigationInfo.getRight().getIcon());
            navigationView.setShowBadge(navigationInfo.getRight().isShowBadge());
        } else {
            navigationView.setShowBadge(false);
        }
    }

    private void handleCheckResult(CheckResult checkResult) {
        // Acts only when a result says an update is needed; ignore and cancel are no-ops, so the
        // page stays as it is.
        if (checkResult != null && checkResult.isNeedUpdate()) {
            ApkUpdater.getInstance().update(BaseCordovaActivity.this, checkResult.getVersionInfo(), new ApkUpdateListener.Callback() {
                @Override
                public void onIgnore() {

                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * 与房源群主（经纪人）的会话：创建后打开会话页
     */
    private void openGroupChat(GroupInfo groupInfo) {
        ConversationListViewModel viewModel = ConversationListViewModel.getInstance(this);
        // Clears earlier observers first so that repeated calls do not stack observers and open
        // several conversation pages for one result.
        viewModel.getUiNewConversation().removeObservers(this);
        viewModel.getUiNewConversation().observe(this, resource -> {
            if (resource.getData() != null) {
                ConversationActivity.startConversation(this, resource.getData());
            }
        });
        // The created conversation arrives asynchronously through the LiveData observed above, not
        // as a return value.
        viewModel.createConversation(groupInfo.getOwnerId(), 1);
    }

    private void showError(HttpError httpError) {
        String icon = getResources().getString(R.string.icon_error);
        ToastUtils.show(this, icon, httpError.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * id must parse as an int, or Integer.parseInt throws. When logged out, or while the service
     * is unbound (isLoggedIn then returns false), the login page opens instead. The request is
     * held in the disposables, so onDestroy cancels it.
     */
    public void openChatById(String id) throws RemoteException {
        if (isLoggedIn()) {
            addDisposable(ContentApi.getInstance().getServerGroup(Integer.parseInt(id))
                    .map(GroupInfo::new)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::openGroupChat,
                            new ErrorConsumer(this::showError))
            );
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Only URLs on one fixed host are changed. user_id is appended when the "userId" extra is
     * non-empty, and device_id when the API level is below M or READ_PHONE_STATE is granted. For
     * example "?x=1" with userId "42" and the permission granted becomes
     * "?x=1&user_id=42&device_id=…". Other hosts, or URLs without a host, are returned unchanged.
     */
    private String buildUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host != null) {
            if (host.equals("static.house-app.example")) {
                Uri.Builder uriBuilder = uri.buildUpon();
                String userId = getIntent().getStringExtra("userId");
                if (StringUtils.isNotEmpty(userId)) {
                    uriBuilder.appendQueryParameter("user_id", userId);
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    String deviceId = DisplayUtil.getDeviceId(this);
                    uriBuilder.appendQueryParameter("device_id", deviceId);
                }
                url = uriBuilder.build().toString();
            }
        }
        return url;
    }

    /**
     * 初始化成功的广播消息
     */
    private void registerLaunchReceiver() {
        // It gets the actions added to this filter from global broadcasts. It is registered not
        // exported (below API 33 behind the app's signature permission), so only this app's
        // broadcasts reach it.
        webLoaderReceiver = new WebLoaderReceiver();
        // These three actions map to markLaunchComplete, handleCheckResult and updateUnreadCount
        // in WebLoaderReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LaunchComplete");
        intentFilter.addAction("CheckVersionComplete");
        intentFilter.addAction("message.receive.new");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(webLoaderReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(webLoaderReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private void loadInitialUrl() {
        // Order matters: initTitleBar needs navigationView, and ptrLayout must exist before a page
        // load can report onPageFinished to onMessage.
        initStatusBar();
        initTitleBar();
        initPullRefresh();
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra nothing loads and appView stays null, but initData still runs.
        if (StringUtils.isNotEmpty(url)) {
            url = buildUrl(url);
            loadUrl(url);
        }
        initData();
    }

    private void initTitleBar() {
        title = getIntent().getStringExtra("title");
        // With no title, pageName falls back to a fixed label for analytics and the on-screen
        // title becomes "".
        if (StringUtils.isEmpty(title)) {
            pageName = "H5页面";
            title = "";
        } else {
            pageName = title;
        }

        String navBarStr = getIntent().getStringExtra("navBar");

        // The extra is expected as JSON with a "skin" string and a "data" object that is parsed
        // into NavBarConfig.
        if (StringUtils.isNotEmpty(navBarStr)) {
            JSONObject jsonObject = JSONObject.parseObject(navBarStr);
            String skin = jsonObject.getString("skin");
            NavBarConfig navBarConfig = JSON.parseObject(jsonObject.getJSONObject("data").toString(), NavBarConfig.class);
            setNavBar(navBarConfig, skin);
        } else {
            // Without a page config, the bar defaults to the white skin, the intent's title, a
            // divider and a back icon.
            int skin = getIntent().getIntExtra("skin", NavigationView.SKIN_WHITE);
            navigationView.setSkin(skin);
            navigationView.setTextTitle(this.title);
            navigationView.setDividerVisibility(View.VISIBLE);
            navigationView.setLeftIcon(R.string.icon_back);
            navigationView.setVisibility(View.VISIBLE);
        }
        shareData = getIntent().getStringExtra("share");
        // The share icon appears for a non-empty "share" string, or for a "shareObj" whose text,
        // title and url are all non-empty.
        if (StringUtils.isNotEmpty(shareData)) {
            navigationView.setRightIcon(R.string.icon_share);
        }
        shareInfo = getIntent().getParcelableExtra("shareObj");
        if (shareInfo != null && StringUtils.isNotEmpty(shareInfo.getText()) && StringUtils.isNotEmpty(shareInfo.getTitle()) && StringUtils.isNotEmpty(shareInfo.getUrl())) {
            navigationView.setRightIcon(R.string.icon_share);
        }
        setTitle(title);
    }

    private void initStatusBar() {
        String bg = getIntent().getStringExtra("statusBar");
        // A missing or empty "statusBar" extra falls back to "white".
        if (!StringUtils.isNotEmpty(bg)) {
            bg = "white";
        }
        StatusBarUtil.setStatusBarColor(this, bg);
    }

    private void initPullRefresh() {
        ptrLayout = (PtrFrameLayout) findViewById(R.id.ptr_layout);
        PullToRefreshDogHeaderView dog = new PullToRefreshDogHeaderView(this);
        ptrLayout.setHeaderView(dog);
        ptrLayout.addPtrUIHandler(dog);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The page reloads; onMessage closes the header once it has loaded.
                ((WebView) appView.getView()).reload();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refreshing needs the "canRefresh" extra and a web view scrolled to the top. When
                // there is no web view yet, the extra alone decides.
                boolean can = getIntent().getBooleanExtra("canRefresh", false);
                if (appView == null) {
                    return can;
                }
                WebView webView = (WebView) appView.getView();
                if (webView == null) {
                    return can;
                }
                int webViewScrollY = webView.getScrollY();
                Log.d(TAG, "checkCanDoRefresh: " + webViewScrollY);
                return can && webViewScrollY == 0;
            }
        });
    }

    private void markLaunchComplete() {
        launchComplete = true;
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Converts the binder into the service's stub interface; from here on the getters
            // below reach the service.
            baseInfoService = InfoInterface.InfoStub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            baseInfoService = null;
        }
    };

    public void initAppView() {
        // Follows CordovaActivity's own setup, but the subclass decides the layout params and the
        // container. The generated id gives the web view an id for state handling.
        appView = makeWebView();
        appView.getView().setId(IdUtil.generateId());
        ViewGroup.LayoutParams layoutParams = createWebLayoutParams();
        appView.getView().setLayoutParams(layoutParams);
        initWebContainer();
        // Initializes Cordova only once, so a view that is already initialized keeps its plugins.
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        // Tells the Cordova interface that plugins are ready; this runs after init so the plugin
        // manager exists.
        cordovaInterface.onCordovaInit(appView.getPluginManager());

        // Wire the hardware volume controls to control media if desired.
        String volumePref = preferences.getString("DefaultVolumeStream", "");
        if ("media".equals(volumePref.toLowerCase(Locale.ENGLISH))) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void loadUrl(String url) {
        // The first call creates the web view, and needNew = true makes loadUrlIntoView treat it
        // as a fresh view.
        boolean needNew = false;
        if (this.appView == null) {
            initAppView();
            needNew = true;
        }
        // KeepRunning defaults to true when the preference is absent.
        keepRunning = preferences.getBoolean("KeepRunning", true);
        if (url == null) {
            url = "about:blank";
        }

        appView.loadUrlIntoView(url, needNew);
    }

    /**
     * Cordova reports "onPageFinished" here: a pulled page has reloaded, so its header closes.
     */
    @Override
    public Object onMessage(String id, Object data) {
        // ptrLayout is set in initPullRefresh before any URL loads, so it is non-null here.
        if ("onPageFinished".equals(id)) {
            ptrLayout.refreshComplete();
        }
        return super.onMessage(id, data);
    }

    /**
     * Runs on resume, after a 100 ms delay, and on each "message.receive.new" broadcast; a
     * RemoteException is only logged.
     */
    protected void updateUnreadCount() {
        if (navigationView == null || baseInfoService == null) {
            return;
        }
        try {
            navigationView.setUnreadCount(baseInfoService.getUnreadMessageCount());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false while unbound; remote failures propagate to the caller.
     */
    public boolean isLoggedIn() throws RemoteException {
        if (baseInfoService != null) {
            return baseInfoService.isLoggedIn();
        }
        return false;
    }

    /**
     * Returns "" while unbound; the same holds for getBaseInfoJson and getSessionUserId.
     */
    public String getUserSession() throws RemoteException {
        if (baseInfoService != null) {
            return baseInfoService.getSessionToken();
        }
        return "";
    }

    public String getBaseInfoJson() throws RemoteException {
        if (baseInfoService != null) {
            return baseInfoService.getBaseInfoJson();
        }
        return "";
    }

    public String getSessionUserId() throws RemoteException {
        if (baseInfoService != null) {
            return baseInfoService.getUserId();
        }
        return "";
    }

    /**
     * Reports isFeatureEnabled from the service. Unlike the getters above, it swallows
     * RemoteException and returns false.
     */
    public boolean isAuthenticated() {
        if (baseInfoService != null) {
            try {
                return baseInfoService.isFeatureEnabled();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Logged out, or service not yet bound, leads to the login page instead of the conversation
     * list.
     */
    public void openConversation() throws RemoteException {
        if (isLoggedIn()) {
            ChatHelper.openConversationList(this);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Created lazily. After onDestroy disposes it, RxJava disposes anything added to it
     * immediately.
     */
    public CompositeDisposable getDisposables() {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        return this.compositeDisposable;
    }

    public void addDisposable(Disposable disposable) {
        getDisposables().add(disposable);
    }

    /**
     * An inner class, so it can call the activity's private handlers; it ignores null intents and
     * unknown actions.
     */
    public class WebLoaderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            Log.d(TAG, "onReceive: " + action);
            if ("LaunchComplete".equals(action)) {
                markLaunchComplete();
            } else if ("CheckVersionComplete".equals(action)) {
                CheckResult checkResult = intent.getParcelableExtra("checkResult");
                handleCheckResult(checkResult);
            } else if ("message.receive.new".equals(action)) {
                updateUnreadCount();
            }
        }
    }
}
