package com.peldavik.house.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that holds every created, not yet destroyed activity so exitApp can finish them all,
 * and reports app_show and app_hide events.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private List<Activity> activities;
    private boolean appShown;
    private ExitListener exitListener;

    public interface ExitListener {
        void unRegister();
    }

    private static AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

    private AppLifecycleTracker() {

    }

    public static AppLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void setExitListener(ExitListener l) {
        this.exitListener = l;
    }

    /**
     * Order matters: the listener is unregistered and open activities are finished before the log
     * is closed, because System.exit(0) ends the process and nothing after it runs.
     */
    public void exitApp() {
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
        System.exit(0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activities == null) {
            activities = new ArrayList<>();
        }

        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // appShown makes app_show fire once per foreground stretch, not once per started activity.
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
        // Cleared only when a stop leaves the whole app in the background, so the next start
        // reports app_show again. The log is uploaded on each such move.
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
        activities.remove(activity);
    }
}
