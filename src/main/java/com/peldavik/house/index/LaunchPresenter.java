/*
 * Runs app startup behind the launch screen. startInit first has checkLaunchBg show an active
 * launch image. It then runs one RxJava chain on the io scheduler: city list and city data, assets
 * preparation and download, H5 update, launch image prefetch, launchDuration, bottom navigation
 * icons and the statistics upload, ending in a LaunchComplete broadcast. Each flatMap waits on the
 * previous step. Any error ends the chain in onInitError, which installs a font provider backed by
 * AssetsManager and still sends the broadcast, so listeners learn that launch ended either way.
 */
package com.peldavik.house.index;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.Log;

import com.peldavik.base.ui.view.font.FontManager;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.LaunchImg;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.version.assets.AssetsManager;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.house.version.assets.H5DataManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

/**
 ** 用于管理控制启动页的逻辑
 *
 */
public class LaunchPresenter implements LaunchContract.Presenter {

    private static final String TAG = "LaunchPresenter";

    /**
     * Starts equal to DEFAULT_DURATION and is overwritten by computeLaunchDuration during
     * startInit.
     */
    public static long launchDuration = 142308732L;
    private final LaunchContract.View2 view;
    public static boolean launchDone;

    LaunchPresenter(LaunchContract.View2 view) {
        this.view = AppContext.checkNotNull(view, "launchView cannot be null!");
        this.view.setPresenter(this);
    }

    private static void initDatabase(List result) throws Exception {
        CityDataManager.getInstance().refresh();
    }


    private static void prepareAssets(List result) throws Exception {
        AssetsManager.getInstance().prepare();
    }

    private static ObservableSource<? extends List> downloadAssetsFromServer(List result) throws Exception {
        return AssetsManager.getInstance().init("https://files.example/app/android/");
    }


    private static void checkAssetVersion(List result) throws Exception {
        H5DataManager.getInstance().startUpdate();
    }


    private static void initAdData(List result) throws Exception {
        LaunchBgCacheHelper.getInstance().prefetchLaunchImages();
    }

    private static void updateLaunchDuration(List result) throws Exception {
        computeLaunchDuration();
    }

    private static ObservableSource<? extends List> loadBottomIcons(List result) throws Exception {
        return BottomNavIconCache.getInstance().requestIcons();
    }

    private static void sendLaunchStatistic(List result) throws Exception {
        StatisticEventManager.getInstance().uploadLog();
    }

    public static final long LAUNCH_EPOCH = 1468166400; // 2016/7/11
    public static final long DEFAULT_DURATION = 142308732;

    private static void computeLaunchDuration() {
        // Whole days since LAUNCH_EPOCH; integer division by 86400 seconds drops the partial day.
        long days = (TimeUtils.getCurrentSeconds() - LAUNCH_EPOCH) / 86400;
        double dayCount = days;
        // Worked example: 10 days gives (0.1*100+10)*120000 = 2,400,000, plus (300+15)*25000 =
        // 7,875,000, plus DEFAULT_DURATION, for 152,583,732; the cast to long drops any fraction.
        launchDuration = (long) ((0.1 * dayCount * dayCount + dayCount) * 120000 +
                (days * 30 + 0.15 * dayCount * dayCount) * 25000 +
                DEFAULT_DURATION);
    }

    private void finishInit(List result) throws Exception {
        sendLaunchCompleteBroadcast();
    }

    private void sendLaunchCompleteBroadcast() {
        Intent intent = new Intent();
        // Receivers of the LaunchComplete action get this from both the success path and
        // onInitError.
        intent.setAction("LaunchComplete");
        AppContext.getContext().sendBroadcast(intent);
    }

    public void onRequestPermissionsResult(int[] grantResults, Activity activity) {
        int len = grantResults.length;
        for (int i = 0; i < len; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                break;
            }
        }
        // Init starts whatever the grant results are.
        startInit(activity);
    }

    public void startInit(Activity context) {
        // Runs apart from the chain below, so the image can appear while startup continues.
        checkLaunchBg();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> em) throws Exception {
                em.onNext(1);
                em.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(LaunchPresenter::loadCities)
                .doOnNext(LaunchPresenter::initDatabase)
                .doOnNext(LaunchPresenter::prepareAssets)
                .flatMap(LaunchPresenter::downloadAssetsFromServer)
                .doOnNext(LaunchPresenter::checkAssetVersion)
                .doOnNext(LaunchPresenter::initAdData)
                .doOnNext(LaunchPresenter::updateLaunchDuration)
                .flatMap(LaunchPresenter::loadBottomIcons)
                .doOnNext(LaunchPresenter::sendLaunchStatistic)
                .subscribe(this::finishInit, new HttpErrorConsumer(this::onInitError));
    }

    private void onInitError(HttpError e) {
        Log.e(TAG, "initError: " + e.getMessage());
        FontManager.getInstance()
                .setTypefaceProvider(LaunchPresenter::loadFont);
        sendLaunchCompleteBroadcast();
    }

    private static ObservableSource<? extends List> loadCities(Integer code) throws Exception {
        return CityManager.getInstance().fetchCityList();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void checkLaunchBg() {
        LaunchBgCacheHelper.getInstance()
                .loadLaunchImgs()
                .flatMap(Observable::fromIterable)
                .filter(LaunchPresenter::hasImageUrl)
                .filter(LaunchPresenter::isImageActive)
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLaunchImage, LaunchPresenter::onLaunchBgError);
    }

    private void showLaunchImage(LaunchImg info) {
        view.showLaunchImage(info);
    }


    private static boolean hasImageUrl(LaunchImg image) throws Exception {
        return StringUtils.isNotEmpty(image.getImage_url());
    }

    private static boolean isImageActive(LaunchImg image) throws Exception {
        long curSec = System.currentTimeMillis() / 1000;
        // Inclusive window in epoch seconds, the same rule the bottom icons use.
        return curSec >= image.getStart_time() && curSec <= image.getEnd_time();
    }

    private static void onLaunchBgError(Throwable e) throws Exception {
        Log.e(TAG, "checkLaunchBg: " + e.getMessage());
    }

    @Override
    public void unsubscribe() {

    }

    private static Typeface loadFont(String fontName) {
        return AssetsManager.getInstance().getFont(fontName);
    }
}
