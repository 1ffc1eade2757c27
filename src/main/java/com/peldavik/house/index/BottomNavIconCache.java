/*
 * Keeps two icon sets for the home screen. Bottom navigation icons come from requestIcons and are
 * kept only if their time window contains now; each icon's selected and unselected images are
 * loaded with Glide and its colors parsed, all into in-memory maps keyed by icon id that
 * getIconDrawable and getColorStateList read. Function icons come from getIcons, which combines
 * the per-city JSON file on disk with the network and writes each network result back to that
 * file. The fetching flag is raised by requestIcons and lowered on completion or error.
 */
package com.peldavik.house.index;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.FileUtils;
import com.peldavik.base.util.NetworkUtils;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BottomNavIcon;
import com.peldavik.house.data.model.FuncIcon;
import com.peldavik.house.version.assets.AssetsConfig;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class BottomNavIconCache {

    private static final String TAG = "IndexInfoCacheHelper";

    private boolean fetching;
    /**
     * Null until the first requestIcons call; each call swaps in empty maps, so ids from an
     * earlier request disappear.
     */
    private Map<String, StateListDrawable> iconDrawables;
    private Map<String, ColorStateList> iconColors;

    private BottomNavIconCache() {

    }

    @NonNull
    private ColorStateList createColorStateList(BottomNavIcon icon) {
        String selColor = icon.getSelect_color();
        String normalColor = icon.getUn_select_color();
        // A ColorStateList picks the first entry whose states match, and the empty set matches
        // everything, so the empty set must stay last as the fallback.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        // Color.parseColor throws IllegalArgumentException on an unparseable string; cacheIcon
        // catches it, and that icon then has no colors.
        int[] colors = new int[]{Color.parseColor(selColor), Color.parseColor(normalColor)};
        return new ColorStateList(states, colors);
    }

    private String iconInfoPath(String cityId) {
        // Example: cityId 12 maps to index_icon_info_12.json in the assets directory, one file per
        // city.
        return AssetsConfig.getAssetsDir() + "/index_icon_info_" + cityId + ".json";
    }

    public static BottomNavIconCache getInstance() {
        return SingletonHolder.instance;
    }

    private Observable<List<FuncIcon>> fetchRemoteIcons(final String cityId) {
        // Each network list is written to the city file before subscribers see it, so a later
        // offline loadCachedIcons finds it.
        return ApiClient2.getInstance().getFunctionIcons()
                .doOnNext(results -> cacheRemoteIcons(cityId, results));
    }

    @NonNull
    private StateListDrawable createStateDrawable(BottomNavIcon icon) throws InterruptedException, ExecutionException {
        String selUrl = icon.getSelect_cover();
        String normalUrl = icon.getUn_select_cover();
        // get() blocks the calling thread until Glide loads the image at 23dp square; a failed
        // load surfaces as ExecutionException.
        Drawable selDrawable = Glide.with(AppContext.getContext())
                .load(selUrl)
                .submit(DensityUtil.dp2px(AppContext.getContext(), 23), DensityUtil.dp2px(AppContext.getContext(), 23))
                .get();
        Drawable normalDrawable = Glide.with(AppContext.getContext())
                .load(normalUrl)
                .submit(DensityUtil.dp2px(AppContext.getContext(), 23), DensityUtil.dp2px(AppContext.getContext(), 23))
                .get();
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    private Observable<BottomNavIcon> fetchBottomIcons() {
        // The maps are replaced when this Observable is built, not when it is subscribed.
        iconDrawables = new HashMap<>();
        iconColors = new HashMap<>();
        return ApiClient2.getInstance().getBottomNavIcons()
                .flatMap(Observable::fromIterable)
                .filter(BottomNavIconCache::isIconActive)
                .doOnNext(this::cacheIcon)
                .doOnError(this::onFetchError);
    }

    private List parseIcons(String json) throws Exception {
        // The anonymous TypeReference subclass keeps the generic List<FuncIcon> type, so fastjson
        // builds FuncIcon elements.
        return JSON.parseObject(json, new TypeReference<List<FuncIcon>>() {
        }.getType());
    }

    private void cacheRemoteIcons(String cityId, List result) throws Exception {
        saveIcons(result, cityId);
    }

    private static boolean isIconActive(BottomNavIcon icon) throws Exception {
        long curSec = System.currentTimeMillis() / 1000;
        // Inclusive bounds in epoch seconds: with start 100 and end 200, now 200 is active and 201
        // is not.
        return curSec>=icon.getStart_time()&& curSec<=icon.getEnd_time();
    }

    private void saveIcons(List<FuncIcon> icons, String cityId) {
        String json = JSON.toJSONString(icons);
        FileUtils.writeFile(iconInfoPath(cityId), json);
    }

    private void onFetchError(Throwable e) {
        fetching = false;
    }

    private void cacheIcon(BottomNavIcon icon) {
        // Image and colors are tried separately, so a failed image load still leaves the icon its
        // colors, and vice versa.
        try {
            StateListDrawable stateListDrawable = createStateDrawable(icon);
            iconDrawables.put(icon.getId(), stateListDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ColorStateList colorStateList = createColorStateList(icon);
            iconColors.put(icon.getId(), colorStateList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ColorStateList getColorStateList(String id) {
        // Null before any requestIcons call, and for ids that were filtered out or failed.
        if (iconColors == null) {
            return null;
        }
        return iconColors.get(id);
    }

    public StateListDrawable getIconDrawable(String id) {
        if (iconDrawables == null) {
            return null;
        }
        return iconDrawables.get(id);
    }

    public Observable<List<FuncIcon>> getIcons() {
        final String curCityId = CityManager.getInstance().getCurrentCityId();
        if (!NetworkUtils.isConnected()) {
            return loadCachedIcons(curCityId);
        }
        // ambArray keeps whichever source emits first and disposes the other. If the cached list
        // wins, subscribers get it and then the network list; if the network wins, only that. With
        // no cache file, the concat starts with an empty source, so both branches hit the network.
        return Observable.ambArray(
                Observable.concat(
                        loadCachedIcons(curCityId),
                        fetchRemoteIcons(curCityId)
                ),
                fetchRemoteIcons(curCityId)
        );
    }

    public Observable<List<FuncIcon>> loadCachedIcons(final String curCityId) {
        // The file is read synchronously when this method is called; only JSON parsing runs on the
        // io scheduler.
        final String json = FileUtils.readFile(iconInfoPath(curCityId));
        if (StringUtils.isNotEmpty(json)) {
            return Observable.just(json)
                    .subscribeOn(Schedulers.io())
                    .map(this::parseIcons);
        }
        return Observable.empty();
    }

    public Observable<List<BottomNavIcon>> requestIcons() {
        fetching = true;
        // The flag goes back to false when the request completes or fails.
        return fetchBottomIcons().toList().toObservable()
                .doOnComplete(() -> fetching = false);
    }

    public boolean isFetching() {
        return fetching;
    }

    private static class SingletonHolder {
        /**
         * The instance is created when getInstance first touches SingletonHolder, and class
         * initialization makes that thread-safe.
         */
        private static BottomNavIconCache instance = new BottomNavIconCache();
    }

}
