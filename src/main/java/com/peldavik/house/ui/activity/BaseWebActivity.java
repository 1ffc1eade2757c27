/*
 * Hosts a Cordova web view under a native navigation bar, bridging taps on that bar back to the
 * web page's NavBar plugin. Subclasses supply the layout, the web view's layout parameters and a
 * configuration hook; createAppView builds the web view from these, and loadUrl creates it on
 * first use. showNavBar and updateNavBar record a NavBarConfig in the navBarConfig field and push
 * it into the NavigationView. The left and right click handlers read that stored config and send
 * it to the plugin as JSON. Pause and resume are also reported to the Umeng analytics agent.
 */
package com.peldavik.house.ui.activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.cordovaplugin.navbar.NavBar;
import com.peldavik.cordovaplugin.navbar.model.NavBarConfig;
import com.peldavik.cordovaplugin.navbar.model.NavBarConfig.ItemConfig;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.util.ViewIdGenerator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.cordova.CordovaActivity;

public abstract class BaseWebActivity extends CordovaActivity
        implements NavigationView.OnNavigationListener{

    protected NavigationView navigationView;
    public int statusBarHeight;
    /**
     * Last bar configuration shown; it stays null until showNavBar or updateNavBar runs, and while
     * null the left and right click handlers do nothing.
     */
    private NavBarConfig navBarConfig;

    /**
     * Copies each present slot of the config into the bar; a null left or center slot leaves
     * whatever that part of the bar already shows. navigationView must already be set.
     */
    public void applyNavBarConfig(NavBarConfig navBarConfig) {
        ItemConfig leftItemConfig = navBarConfig.getLeft();
        if (leftItemConfig != null) {
            navigationView.setLeftIcon(leftItemConfig.getIcon());
            navigationView.setLeftText(leftItemConfig.getText());
        }
        ItemConfig centerItemConfig = navBarConfig.getCenter();
        if (centerItemConfig != null) {
            navigationView.setTitleText(centerItemConfig.getText());
        }
        ItemConfig rightItemConfig = navBarConfig.getRight();
        if (rightItemConfig != null) {
            navigationView.setRightText(rightItemConfig.getText());
            navigationView.setRightIcon(rightItemConfig.getIcon());
            navigationView.setShowBadge(rightItemConfig.isShowBadge());
        }else{
            // Unlike a missing left or center slot, a missing right slot does change the view: it
            // turns the badge off, so a badge never carries over from an earlier config.
            navigationView.setShowBadge(false);
        }
    }

    /**
     * Does nothing when the layout has no navigation view. skin must be non-null, because
     * applySkin calls equals on it.
     */
    public void showNavBar(NavBarConfig navBarConfig, String skin){
        if(navigationView != null) {
            this.navBarConfig = navBarConfig;
            navigationView.setVisibility(View.VISIBLE);
            applySkin(skin);
            applyNavBarConfig(navBarConfig);
        }
    }

    /**
     * Maps skin names to NavigationView skin indexes: "green" gives 0, "white" gives 1, and any
     * other value gives 2. A null skin throws NullPointerException.
     */
    public void applySkin(String skin) {
        if(skin.equals("green")){
            navigationView.setSkin(0);
        }else if(skin.equals("white")){
            navigationView.setSkin(1);
        }else{
            navigationView.setSkin(2);
        }
    }

    /**
     * 更新并显示页面标题栏
     *
     * @param navBarConfig:
     *            标题栏配置
     * @param skin:标题栏皮肤
     */
    public void updateNavBar(NavBarConfig navBarConfig, String skin) {
        if (navigationView != null) {
            // Creates an empty stored config on first use so the non-null slots of the update can
            // be merged into it one by one.
            if(this.navBarConfig == null){
                this.navBarConfig = new NavBarConfig();
            }
            navigationView.setVisibility(View.VISIBLE);
            // An empty or null skin keeps the current skin, unlike showNavBar, which always
            // applies one.
            if(StringUtils.isNotEmpty(skin)) {
                applySkin(skin);
            }
            if(navBarConfig != null) {
                if (navBarConfig.getLeft() != null ) {
                    this.navBarConfig.setLeft(navBarConfig.getLeft());
                }
                if(navBarConfig.getCenter() != null){
                    this.navBarConfig.setCenter(navBarConfig.getCenter());
                }
                if(navBarConfig.getRight() != null) {
                    this.navBarConfig.setRight(navBarConfig.getRight());
                }
                // The view is driven by the incoming config alone, while clicks read the merged
                // stored config. For example, an update with only a center slot retitles the bar,
                // keeps the stored left item for onLeftClick and hides the badge.
                applyNavBarConfig(navBarConfig);
            }
        }
    }

    @Override
    public void onSearchViewClick() {

    }

    @Override
    public void onLeftClick() {
        // Wraps the stored left item as {"data": item}, serializes it with Gson and passes the
        // JSON to the NavBar plugin's fireItemClick.
        if(appView != null && navBarConfig != null){
            NavBar navBar = (NavBar) appView.getPluginManager().getPlugin("NavBar");
            ItemConfig itemConfig = navBarConfig.getLeft();

            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("data", itemConfig);
            Gson gson = new Gson();
            navBar.fireItemClick(gson.toJson(resultMap));
        }
    }

    @Override
    public void onRightClick() {
        // Same as onLeftClick, but sends the right item.
        if(appView != null  && navBarConfig != null){
            NavBar navBar = (NavBar) appView.getPluginManager().getPlugin("NavBar");
            ItemConfig itemConfig = navBarConfig.getRight();

            Map<String, Object>resultMap = new HashMap<>();
            resultMap.put("data", itemConfig);
            Gson gson = new Gson();
            navBar.fireItemClick(gson.toJson(resultMap));
        }
    }

    public abstract int getLayoutId();

    /**
     * 请使用WebView内部以下属性：
     * {@link BaseWebActivity#cordovaInterface}
     * {@link BaseWebActivity#pluginEntries}
     * {@link BaseWebActivity#preferences}
     */
    public abstract void configureWebView();

    /**
     * 获得WebView的布局参数
     */
    public abstract ViewGroup.LayoutParams getWebViewLayoutParams();

    /**
     * Builds the Cordova web view in a fixed order: create it, give it a generated view id and the
     * subclass's layout params, run the configureWebView hook, initialize it once, then notify
     * cordovaInterface with the plugin manager.
     */
    public void createAppView() {

        // 创建webview并获取容器
        appView = makeWebView();
        appView.getView().setId(ViewIdGenerator.generateViewId());
        ViewGroup.LayoutParams layoutParams = getWebViewLayoutParams();
        appView.getView().setLayoutParams(layoutParams);

        // Runs before init, so any change the hook makes to cordovaInterface, pluginEntries or
        // preferences is in place when init reads them.
        configureWebView();

        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        cordovaInterface.onCordovaInit(appView.getPluginManager());

        // Wire the hardware volume controls to control media if desired.
        String volumePref = preferences.getString("DefaultVolumeStream", "");
        // Lower-casing with Locale.ENGLISH matches "media" in any letter case whatever the device
        // locale. The default "" leaves the volume stream unchanged.
        if ("media".equals(volumePref.toLowerCase(Locale.ENGLISH))) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void loadUrl(String url){
        // initCalled tells loadUrlIntoView whether the web view was built by this call, so it is
        // true only on the first load.
        boolean initCalled = false;
        if (appView == null) {
            createAppView();
            initCalled = true;
        }

        // KeepRunning defaults to true when the preference is absent.
        keepRunning = preferences.getBoolean("KeepRunning", true);
        appView.loadUrlIntoView(url, initCalled);
    }

    public void hideNavBar() {
        navigationView.setVisibility(View.GONE);
    }

    /**
     * Returns 0 when the layout has no bar; getHeight also reports 0 until the view has been laid
     * out.
     */
    public int getNavBarHeight() {
        return navigationView == null ? 0 : navigationView.getHeight();
    }

    protected abstract void initData();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Status bar height is read before initViews, so subclasses can use it while building
        // their views.
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
