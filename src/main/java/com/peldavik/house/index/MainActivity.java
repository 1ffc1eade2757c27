/*
 * Hosts the four bottom tabs and, on start, fires a set of background requests: discovery notice
 * times, a home pop-up ad, a register coupon, a first-install report, an update check and the user
 * profile, plus a 60-second heartbeat thread. Results come back on the main thread, and their
 * subscriptions go into one lazily created CompositeDisposable that onDestroy disposes, together
 * with interrupting the heartbeat. The pop-up ad and the coupon dialog coordinate through pending
 * flags so that only one is visible at a time, and the other is shown when the first is dismissed.
 * Badges on the discovery and message tabs are driven by local "BadgesUpdate"/"BadgesClean"
 * broadcasts and by the conversation view model's unread count.
 */
package com.peldavik.house.index;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.MyFragmentTabHost;
import com.peldavik.base.util.SharedPrefs;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.chatuikit.conversation.ConversationViewModel;
import com.peldavik.chatuikit.data.repository.ConversationRepository;
import com.peldavik.house.R;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.base.BaseActivity;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.AppVersionInfo;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.data.model.User;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.index.customDemand.DemandDialog;
import com.peldavik.house.messagecenter.MessageCountManager;
import com.peldavik.house.messagecenter.MessageCenterFragment;
import com.peldavik.house.ui.activity.CouponListActivity;
import com.peldavik.house.ui.view.HomeCouponView;
import com.peldavik.house.ui.view.HomePopAdView;
import com.peldavik.house.utils.AppLifecycleTracker;
import com.peldavik.house.version.apk.AppUpdateManager;
import com.peldavik.house.version.apk.CheckResult;
import com.peldavik.house.version.apk.UpdateDialog;
import com.peldavik.house.xlog.XLog;
import com.peldavik.multibase.vm.BaseViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Calendar;

import bindCoupon.BusinessSwitch;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    private static final int REQUEST_FAVORITE_CODE = 111;
    private static final int REQUEST_LOGIN_CODE = 112;
    public static final String KEY_FIRST_INSTALL = "key-first-install";
    public static final String KEY_SHOW_DEMAND_FIRST = "key-show-demand-first";
    /**
     * fragmentClasses, tabTitles, tabIcons and tabTags are parallel arrays indexed by tab
     * position; index 1 is the discovery tab and index 2 the message tab, whose badge views
     * createTabView keeps.
     */
    private final Class[] fragmentClasses = {IndexFragment.class, MaterialFragment.class, MessageCenterFragment.class, MineFragment.class};
    private int[] tabTitles = {R.string.index, R.string.mater, R.string.message, R.string.me};
    private int[] tabIcons = {R.drawable.icon_index, R.drawable.icon_find, R.drawable.icon_message, R.drawable.icon_me};
    private String[] tabTags = {"index", "found", "message", "mine"};
    private LayoutInflater inflater;
    private TextView unreadFoundView;
    private long lastBackPressTime;
    private BadgesReceiver badgeReceiver;
    private Thread heartbeatThread;
    private TextView unreadMessageView;
    private MyFragmentTabHost tabHost;
    private ConversationViewModel conversationViewModel;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private long startTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        conversationViewModel = new ConversationViewModel(ConversationRepository.getInstance(context));
        // Observes the unread message count, which drives the message tab badge.
        conversationViewModel.getUiUnReadMessageCount().observe(this, new Observer<BaseViewModel.Resource<Integer>>() {
            @Override
            public void onChanged( BaseViewModel.Resource<Integer> integerResource) {
                setUnreadCount(integerResource.getData());
            }
        });
        badgeReceiver = new BadgesReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BadgesUpdate");
        filter.addAction("BadgesClean");
        // Registered with LocalBroadcastManager, so only broadcasts sent in-process through the
        // same manager reach it; onDestroy unregisters it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(badgeReceiver, filter);

        fetchServerTimes();
        loadHomePopAd();
        checkHomeCoupon();
        startHeartbeat();
        reportFirstInstall();
        checkAppUpdate();
        loadUserInfo();
        // When KEY_SHOW_DEMAND_FIRST is set, the saved demand is shown in a dialog.
        boolean showDemand = getIntent().getBooleanExtra(KEY_SHOW_DEMAND_FIRST, false);
        if (showDemand) {
            showDemand();
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.initStatusBar(this);
        this.inflater = LayoutInflater.from(this);
        tabHost = (MyFragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.contentPanel);
        int count = fragmentClasses.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTags[i])
                    .setIndicator(createTabView(i));
            Bundle args = new Bundle();
            tabHost.addTab(tabSpec, fragmentClasses[i], args);

            int finalI = i;
            // Replaces the tab widget's default click handling so that selectTab can require login
            // before opening the message tab.
            tabHost.getTabWidget().getChildAt(i).setOnClickListener(v -> onTabClicked(finalI, v));
            tabHost.getTabWidget().setDividerDrawable(null);
        }

        String tag = getIntent().getStringExtra("tag");
        // An optional "tag" extra picks the starting tab; it must match an entry in tabTags.
        if (com.peldavik.base.util.StringUtils.isNotEmpty(tag)) {
            tabHost.setCurrentTabByTag(tag);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FAVORITE_CODE && resultCode == RESULT_OK) {
            tabHost.setCurrentTabByTag("favorite");
        } else if (requestCode == REQUEST_LOGIN_CODE && resultCode == RESULT_OK) {
            // Returning from a successful login opens the message tab the user first tapped.
            tabHost.setCurrentTabByTag("message");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver);
        if (disposables != null) {
            disposables.dispose();
        }
        if (heartbeatThread != null) {
            heartbeatThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Exits only when Back is pressed twice within 2000 ms: a press at t shows the toast,
            // a second at t+1500 exits, and one at t+2500 shows the toast again. Back is consumed
            // in both cases.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast toast = Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppLifecycleTracker.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns, badges, the last message preview and message counts are
        // refreshed.
        refreshUnreadBadge();
        conversationViewModel.queryLastMsgContent();
        MessageCountManager.getInstance().loadCount();
    }


    public void setUnreadCount(long count) {
        if (unreadMessageView == null) {
            return;
        }
        // The badge is only shown or hidden; the number itself is never displayed.
        if (count > 0) {
            unreadMessageView.setVisibility(View.VISIBLE);
        } else {
            unreadMessageView.setVisibility(View.GONE);
        }
    }

    private void applyServerTimes(JSONObject json) {
        // fastjson's getLongValue returns 0 for absent keys, so a missing category stores 0.
        long houseTime = json.getLongValue("house");
        long activityTime = json.getLongValue("activity");
        long knowledgeTime = json.getLongValue("knowledge");
        PreferenceStore.saveDiscoveryNoticeTime("house", houseTime);
        PreferenceStore.saveDiscoveryNoticeTime("activity", activityTime);
        PreferenceStore.saveDiscoveryNoticeTime("knowledge", knowledgeTime);
        refreshUnreadBadge();
    }


    /**
     * @param result
     * 弹出弹窗新版本信息
     */
    public void onCheckResult(CheckResult result) {
        if (result.isNeedUpdate()) {
            showUpdateDialog(result.getVersionInfo());
        }
    }

    /**
     * @param info
     * apk app更新
     */
    public void showUpdateDialog(AppVersionInfo info) {
        if (isDestroyed()) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog(this, info);
        VdsAgent.showDialog(dialog);
    }

    private void loadHomePopAd() {
        // The ad list is flattened and only its first ad is taken; a list that is empty or fails
        // is only logged.
        Disposable disposable = ApiClient2.getInstance().getAdsByKey("home_pop_ad")
                .flatMap(Observable::fromIterable).take(1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleHomeAd, MainActivity::onPopAdError);
        addDisposable(disposable);
    }

    private void handleHomeAd(AdInfo adInfo) {
        String adId = adInfo.getId();
        if (com.peldavik.base.util.StringUtils.isEmpty(adId)) {
            return;
        }
        // A nonzero stored show time means this ad was already shown once, so each ad id pops up
        // at most once.
        long showTime = PreferenceStore.getHomePopAdShowTime(adId);
        if (showTime != 0) {
            return;
        }
        this.pendingAd = adInfo;
        // While the coupon dialog is visible, the ad is parked in pendingAd and shown from
        // onCouponDismissed.
        if (couponView != null && couponView.isShowing()) {
            adPending = true;
        } else {
            showPopAd(adInfo);
        }
    }

    private static void onPopAdError(Throwable throwable) throws Exception {
        Log.e(TAG, String.valueOf(throwable.getMessage()));
    }

    private static void saveUser(User user) throws Exception {
        SessionManager.getInstance().setUser(user);
    }

    private void loadUserInfo() {
        // The fetched user is stored in SessionManager; errors are ignored. The subscription is
        // not added to disposables.
        ApiClient2.getInstance().getUser().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MainActivity::saveUser, MainActivity::onUserError);
    }

    private HomePopAdView popAdView;
    /**
     * pendingAd and adPending hold an ad deferred because the coupon was showing; couponPending is
     * the coupon's counterpart.
     */
    private AdInfo pendingAd;
    private boolean adPending = false;

    public void showErrorToast(String message) {
        ToastUtils.show(this, getResources().getString(R.string.icon_error), message, Toast.LENGTH_SHORT);
    }

    private static void onUserError(Throwable throwable) throws Exception {

    }

    private void onServerInfoUpdated(){}

    private void onServerInfoLoaded(JSONObject jsonObject) throws Exception {
        onServerInfoUpdated();
    }

    private void checkHomeCoupon() {
        SessionManager sessionManager = SessionManager.getInstance();
        // The register coupon is offered only to logged-out users, and at most once per day.
        if (sessionManager.isLoggedIn()) {
            return;
        }
        long showTime = PreferenceStore.getHomeCouponShowTime();
        Calendar calendar = Calendar.getInstance();
        // The cutoff is the start of today, so any show time today suppresses the coupon.
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        // For example, a coupon shown yesterday at 22:00 lies before today's midnight and passes,
        // while one shown today at 08:00 stops here.
        if (showTime > calendar.getTimeInMillis()) {
            return;
        }
        // filter drops a false result, so the coupon appears only when the server reports it
        // enabled.
        addDisposable(ApiClient2.getInstance().getRegisterCouponEnabled().filter(MainActivity::isTrue)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( aBoolean -> showCouponOrPending(aBoolean), MainActivity::onCouponError));
    }

    private void showCouponOrPending(Boolean ignored) {
        // Defers the coupon while the pop-up ad is visible; onPopAdDismissed shows it later.
        if (popAdView != null && popAdView.isShowing()) {
            couponPending = true;
        } else {
            showHomeCoupon();
        }
    }

    private static boolean isTrue(Boolean aBoolean) throws Exception {
        return aBoolean;
    }

    private static void onCouponError(Throwable throwable) throws Exception {
        Log.e(TAG, String.valueOf(throwable.getMessage()));
    }

    private View createTabView(int index) {
        String tag = tabTags[index];
        // Icons and colors cached under the tab tag override the bundled drawable and the layout's
        // default text color.
        StateListDrawable stateListDrawable = BottomNavIconCache.getInstance().getIconDrawable(tag);
        ColorStateList colorStateList = BottomNavIconCache.getInstance().getColorStateList(tag);
        View view = inflater.inflate(R.layout.home_tab, null);
        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        if (stateListDrawable != null) {
            iconView.setImageDrawable(stateListDrawable);
        } else {
            iconView.setImageResource(tabIcons[index]);
        }
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(tabTitles[index]);
        if (colorStateList != null) {
            title.setTextColor(colorStateList);
        }
        if (index == 1) {
            unreadFoundView = (TextView) view.findViewById(R.id.tabUnread);
        } else if (index == 2) {
            unreadMessageView = (TextView) view.findViewById(R.id.tabUnread);
        }
        return view;
    }

    private static void onVersionCheckError(Throwable throwable) throws Exception {
    }

    private static void onServerTimeError(Throwable throwable) throws Exception {
    }

    public void addDisposable(Disposable disposable) {
        getDisposables().add(disposable);
    }

    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        // Created on first use, so subscriptions added from initData before any other setup still
        // have a container.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    private HomeCouponView couponView;
    private void onTabClicked(int position, View view) {
        selectTab(position);
    }

    private void openCouponList(View view) {
        startActivity(new Intent(this, CouponListActivity.class));
    }

    private void onCouponDismissed(DialogInterface dialog) {
        // Shows the ad deferred by handleHomeAd once the coupon closes.
        if (adPending) {
            showPopAd(pendingAd);
        }
    }

    private void onPopAdDismissed(DialogInterface dialog) {
        if (couponPending) {
            showHomeCoupon();
        }
    }

    private void selectTab(int index) {
        // The message tab needs a session; without one, login opens and onActivityResult switches
        // to the tab on success.
        if (index == 2 && !SessionManager.getInstance().isLoggedIn()) {
            startActivityForResult(new Intent(this, OneKeyLoginActivity.class), REQUEST_LOGIN_CODE);
        } else {
            tabHost.setCurrentTab(index);
        }
    }

    private static void runHeartbeat() {
        try {
            // Loops until the thread is interrupted: every 60 seconds it uploads statistics and
            // writes a log entry. It is static, so the thread holds no reference to the activity.
            while (true) {
                Thread.sleep(60000);
                StatisticEventManager.getInstance().uploadLog();
                XLog.log("baseInfoService", "1");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void reportFirstInstall() {
        SharedPrefs prefs = new SharedPrefs("Frist");
        // The flag is written before the request, so the report is sent at most once even if the
        // request fails.
        if (prefs.getBoolean("notFrist")) {
            return;
        }
        prefs.putBoolean("notFrist", true);

        String device_id = com.peldavik.multibase.utils.DeviceUtil.getDeviceId(this);
        String sensorsId = GrowingIO.getInstance().getDeviceId();
        Disposable disposable = ApiClient2.getInstance().reportToutiao("0", "0", device_id, "", sensorsId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onServerInfoLoaded,this::onServerInfoError);
        addDisposable(disposable);

    }

    private void onServerInfoError(Throwable throwable){}
    private boolean couponPending = false;

    private void startHeartbeat() {
        startTime = System.currentTimeMillis();
        heartbeatThread = new Thread(MainActivity::runHeartbeat);
        heartbeatThread.start();
    }

    public void markAllTimestamps() {
        // Read times are stored in seconds, unlike the millisecond show times used elsewhere.
        PreferenceStore.saveDiscoveryNoticeReadTime("house", System.currentTimeMillis() / 1000);
        PreferenceStore.saveDiscoveryNoticeReadTime("activity", System.currentTimeMillis() / 1000);
        PreferenceStore.saveDiscoveryNoticeReadTime("knowledge", System.currentTimeMillis() / 1000);
        refreshUnreadBadge();
    }

    private void refreshUnreadBadge() {
        if (unreadFoundView == null) {
            return;
        }
        boolean business = BusinessSwitch.isOpen();
        // Only hides the discovery badge when the business switch is off; it never makes the badge
        // visible.
        if (!business) {
            unreadFoundView.setVisibility(View.GONE);
        }
    }

    private void fetchServerTimes() {
        addDisposable(ApiClient2.getInstance().getDiscoveryTime().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::applyServerTimes, MainActivity::onServerTimeError));
    }

    private void showHomeCoupon() {
        // The show time is recorded before display, so checkHomeCoupon skips the coupon for the
        // rest of the day.
        PreferenceStore.saveHomeCouponShowTime(System.currentTimeMillis());
        couponPending = false;
        couponView = new HomeCouponView(this,this::openCouponList);
        if (!(couponView instanceof Dialog)) {
            couponView.show();
        } else {
            VdsAgent.showDialog(couponView);
        }
        couponView.setOnDismissListener(this::onCouponDismissed);
    }

    private void showPopAd(AdInfo adInfo) {
        adPending = false;
        popAdView = new HomePopAdView(this, adInfo);
        popAdView.setOnDismissListener(this::onPopAdDismissed);
        if (!(popAdView instanceof Dialog)) {
            popAdView.show();
        } else {
            VdsAgent.showDialog(popAdView);
        }
        // Recording the time under the ad id is what makes handleHomeAd skip this ad from now on.
        PreferenceStore.saveHomePopAdShowTime(adInfo.getId(), System.currentTimeMillis());
    }

    private void showDemand(){
        Demand demand = SessionManager.getInstance().getDemand();
        if (demand != null) {
            DemandDialog dialog = new DemandDialog(context,demand);
            VdsAgent.showDialog(dialog);
        }
    }

    private void checkAppUpdate() {
        addDisposable(AppUpdateManager.getInstance().checkUpdate().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCheckResult, MainActivity::onVersionCheckError));
    }

    private class BadgesReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "BadgesUpdate" only reveals the discovery badge; the view may still be absent if
            // tabs were not built.
            if (action.equals("BadgesUpdate")) {
                if (unreadFoundView != null) {
                    unreadFoundView.setVisibility(View.VISIBLE);
                }

            } else if (action.equals("BadgesClean")) {
                // The "userdata" extra holds JSON with a "found" object of booleans, for example
                // {"found":{"house":true,"activity":false}} marks only house as read.
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(intent.getExtras().getString("userdata"));
                JSONObject found = jsonObject.getJSONObject("found");
                for (String key : found.keySet()) {
                    if (found.getBooleanValue(key)) {
                        PreferenceStore.saveDiscoveryNoticeReadTime(key, System.currentTimeMillis() / 1000);
                    }
                }
                // Afterwards all three categories are stamped with the current time anyway,
                // whatever the flags were.
                markAllTimestamps();

            }
        }

    }
}
