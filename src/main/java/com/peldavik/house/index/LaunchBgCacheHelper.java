/*
 * Caches launch background image metadata per city and downloads the images ahead of time.
 * prefetchLaunchImages fetches the list from the API and stores it as JSON under a key for the
 * current city. It then splits the list into single images, keeps those whose end time has not
 * passed, and downloads each into the assets cache directory; the outcome is only logged.
 * loadLaunchImgs later reads that JSON back for the city current at call time and emits the parsed
 * list. Both methods share one preferences store through the singleton.
 */
package com.peldavik.house.index;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.peldavik.base.util.SharedPrefs;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.LaunchImg;
import com.peldavik.house.version.assets.AssetsConfig;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * <p>启动页面背景图片缓存</p>
 */
public class LaunchBgCacheHelper {
    private static final String TAG = "LaunchBgCacheHelper";

    /**
     * Store named "index_info"; keys are "launch_bg_info_" plus the city id, so each city's list
     * is kept separately.
     */
    private SharedPrefs cache;

    /**
     * The holder idiom creates INSTANCE when SingletonHolder is first loaded, which is the first
     * getInstance call; class initialisation runs it once.
     */
    public static LaunchBgCacheHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LaunchBgCacheHelper() {
        cache = new SharedPrefs("index_info");
    }

    /**
     * 加载缓存的启动图片信息
     */
    public Observable<List<LaunchImg>> loadLaunchImgs() {
        String key = "launch_bg_info_" + CityManager.getInstance().getCurrentCityId();
        String json = cache.getString(key);
        // With nothing cached, the observable completes without emitting, so subscribers receive
        // no list at all rather than an empty one.
        if (StringUtils.isEmpty(json)) {
            return Observable.empty();
        }

        // Parsing runs inside map on subscription, so malformed JSON reaches the subscriber as
        // onError instead of throwing here.
        return Observable.just(json)
                .map(this::parseLaunchImgs);
    }

    /**
     * 异步获取并缓存启动图片
     */
    public void prefetchLaunchImages() {
        // saveLaunchImgs runs in doOnNext before the list is flattened, so the whole list, expired
        // entries included, is stored; the expiry filter only limits which images are downloaded.
        ApiClient2.getInstance()
                .getLaunchImgs()
                .doOnNext(this::saveLaunchImgs)
                .flatMap(Observable::fromIterable)
                .filter(LaunchBgCacheHelper::isNotExpired)
                .flatMap(this::downloadImage)
                .subscribe(this::onDownloadSuccess, new HttpErrorConsumer(this::onDownloadError));
    }

    private List parseLaunchImgs(String json) throws Exception {
        return JSON.parseObject(json, new TypeReference<List<LaunchImg>>() {
        }.getType());
    }

    private static boolean isNotExpired(LaunchImg img) throws Exception {
        // end_time is compared against epoch seconds.
        return img.getEnd_time() > System.currentTimeMillis() / 1000;
    }

    /**
     * The target path is the cache dir plus the file name taken from the URL, so two URLs ending
     * in the same name write to the same file.
     */
    private Observable<File> downloadImage(LaunchImg img) {
        String fileUrl = img.getImage_url();
        String fileName = StringUtils.getFileName(fileUrl);
        return ApiClient2.getInstance().downloadFile(fileUrl, new File(AssetsConfig.getCacheDirPath(), fileName).getPath());
    }

    private void saveLaunchImgs(List<LaunchImg> launchImgs) {
        String key = "launch_bg_info_" + CityManager.getInstance().getCurrentCityId();
        cache.putString(key, JSON.toJSONString(launchImgs));
    }

    private void onDownloadSuccess(File f) {
        Log.d(TAG, "downloadSuccess: ");
    }

    private void onDownloadError(HttpError e) {
        Log.e(TAG, "downloadError: " + e.getMessage());
    }

    private static class SingletonHolder {
        private static LaunchBgCacheHelper INSTANCE = new LaunchBgCacheHelper();
    }
}
