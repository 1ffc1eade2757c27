/*
 * Acts as activity lifecycle callbacks: activities go into a list when created and come out when
 * destroyed, and exitApp walks that list to finish each one before it closes the log and ends the
 * process. A shown flag pairs start with stop, so the first start after a hide reports app_show,
 * and a stop once the app is no longer in the foreground reports app_hide and uploads the log. The
 * constructor subscribes the single instance to the default EventBus, so onReLogin gets posted
 * BaseResponse objects on the main thread for as long as the process lives.
 */
package com.peldavik.house.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.Zhen22Application;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.ui.dialog.KickOutActivity;
import com.peldavik.house.xlog.XLog;
import com.peldavik.multibase.network.data.response.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that holds every created, not yet destroyed activity so exitApp can finish them all,
 * reports app_show and app_hide events, and opens the kick-out screen on a re-login post.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private List<Activity> activities;
    /**
     * True from a reported app_show to the next app_hide, so that starting more activities
     * meanwhile reports nothing.
     */
    private boolean appShown;
    private ExitListener exitListener;

    public interface ExitListener {
        void unRegister();
    }

    /**
     * Built eagerly at class load, so the EventBus registration in the constructor happens exactly
     * once.
     */
    private static AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

    private AppLifecycleTracker() {
        EventBus.getDefault().register(this);
    }

    /**
     * SessionInterceptor posts code 1101 on a 401: while signed in, the session is gone on the
     * server (signed in elsewhere), so the kick-out screen opens once on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLogin(BaseResponse<String> response) {
        if (response.getCode() == 1101 && SessionManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(Zhen22Application.appContext, KickOutActivity.class);
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity; SINGLE_TOP keeps repeated posts from stacking copies while the screen is
            // already on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Zhen22Application.appContext.startActivity(intent);
        }
    }

    public static AppLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void setExitListener(ExitListener l) {
        this.exitListener = l;
    }

    public void exitApp() {
        // The listener runs before any activity is finished.
        if (exitListener != null) {
            exitListener.unRegister();
        }
        if (activities != null) {
            for (Activity a : activities) {
                if (a != null) {
                    a.finish();
                }
            }
        }
        XLog.close();
        // Ends the process with status 0, so no code after this call runs.
        System.exit(0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The list is created lazily by whichever callback runs first.
        if (activities == null) {
            activities = new ArrayList<>();
        }

        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!appShown) {
            appShown = true;
            StatisticEventManager.getInstance().trackEvent("app_show", null);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // still in the foreground: no hide event
        if (DensityUtil.isAppForeground(activity.getApplicationContext())) {
            return;
        }
        // Clearing the flag lets the next onActivityStarted report app_show again.
        appShown = false;
        StatisticEventManager.getInstance().trackEvent("app_hide", null);
        StatisticEventManager.getInstance().uploadLog();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        // Removing an activity that is not in the list leaves the list unchanged.
        activities.remove(activity);
    }
}
