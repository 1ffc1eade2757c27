/*
 * Loads per-city data for the current city and caches it as JSON files in a folder named after the
 * city id inside the assets directory. refresh cancels the previous subscriptions and starts loads
 * of city data, city filters, community list, subway lines, new-house list, centers and cost
 * comparisons. Each cached file is reused until it reaches an age limit: five days for city data
 * and filters, two days for community and subway, one day for new houses and centers. Otherwise it
 * is fetched remotely and rewritten. City data, filters, subway lines, centers and cost
 * comparisons are held in fields read by the getters, while the community and new-house loads only
 * write files; state moves from 0 to 1 on refresh and to 2 when city data or filters arrive.
 */
package com.peldavik.house.version.assets;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.peldavik.base.util.FileUtils;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.city.CityNoticePrefs;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.CostCompare;
import com.peldavik.house.data.model.District_;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.SubwayLine;
import com.peldavik.house.data.model.city.CityFiltersData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CityDataManager {
    private static final String TAG = "CityDataManager";

    /**
     * True only after loadCostCompares has stored a non-empty list.
     */
    public boolean hasCostCompares() {
        return costCompares != null && costCompares.size() > 0;
    }

    /**
     * Unlike loadCommunity there is no age check: any non-empty file is reused, and an empty one
     * counts as missing.
     */
    public Observable<File> getCommunityFileObservable(String cityId) {
        File communityFile = getCommunityFile(cityId);
        if (communityFile.exists() && communityFile.length() > 0) {
            // 文件已存在
            return Observable.just(communityFile);
        } else {
            // 文件不存在
            return fetchCommunityRemote(cityId);
        }
    }

    public CityData getCityData() {
        if (cityData == null) {
            return null;
        }
        return cityData;
    }

    public Observable<CityData> loadCityData(String cityId) {
        // concat emits the cached copy first, when one under five days old exists, and then
        // subscribes to the remote fetch regardless. A subscriber can get two values, with the
        // remote one replacing the cached one; a remote error arrives after the cached value has
        // been delivered.
        return Observable.concat(
                cityDataCacheObservable(cityId),
                fetchCityDataRemote(cityId)
        );
    }

    public void setCityData(CityData cityData) {
        // Either city data or filters sets state 2, so state 2 does not mean both have arrived.
        state = 2;
        this.cityData = cityData;
    }

    public Observable<CityFiltersData> loadCityFilters(String cityId) {
        return Observable.concat(
                cityFiltersCacheObservable(cityId),
                fetchCityFiltersRemote(cityId)
        );
    }

    public void setCityFilters(CityFiltersData cityFiltersData) {
        state = 2;
        this.cityFiltersData = cityFiltersData;
    }

    public CityFiltersData getCityFilters() {
        if (cityFiltersData == null) {
            return null;
        }
        return cityFiltersData;
    }

    public Observable<File> loadNewHouseFile(String cityId) {
        // No age check here, unlike loadNewHouseData, which refetches after one day.
        File newhouseFile = getNewHouseFile(cityId);
        if (newhouseFile.exists() && newhouseFile.length() > 0) {
            // 文件已存在
            return Observable.just(newhouseFile);
        } else {
            // 文件不存在
            return fetchNewHouseRemote(cityId);
        }
    }


    /**
     * Created on the first getInstance call.
     */
    private static CityDataManager instance;

    public static CityDataManager getInstance() {
        if (instance == null) {
            instance = new CityDataManager();
        }
        return instance;
    }

    public List<CostCompare> getCostCompares() {
        return costCompares;
    }

    /**
     * Linear search by id; null while city data is not loaded, when it has no district list, or
     * when no district matches.
     */
    public District_ getDistrict(int districtId) {
        if (cityData == null) {
            return null;
        }

        List<District_> districts = cityData.getDistrictList();
        if (districts == null) {
            return null;
        }

        for (District_ district : districts) {
            if (districtId == district.getId()) {
                return district;
            }
        }

        return null;
    }

    /**
     * 0 before the first refresh, 1 from refresh until setCityData or setCityFilters runs, then 2.
     */
    private int state = 0;

    public int getInstanceState() {
        return state;
    }

    /**
     * Null also while loadCenters is pending, because that method clears the list before loading.
     */
    public CenterInfo getCenterInfo(int centerId) {
        if (centerInfos == null) {
            return null;
        }

        for (CenterInfo centerInfo : centerInfos) {
            if (centerInfo.getId() == centerId) {
                return centerInfo;
            }
        }

        return null;
    }

    public List<CenterInfo> getCenterInfos() {
        return centerInfos;
    }

    private CityData cityData;
    private CityFiltersData cityFiltersData;

    private List<CenterInfo> centerInfos;
    private List<CostCompare> costCompares;
    private List<SubwayLine> subwayLines;

    private CityDataManager() {

    }

    /**
     * Holds the subscriptions started by refresh and its loaders; refresh disposes them before
     * starting new ones, so loads for the previous city stop delivering into the fields.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Built once with a fixed base URL and used for the subway, city data and filters requests.
     */
    private AssetsApi api = ApiClient.createService("https://cdn.example/app/android/", AssetsApi.class);

    /**
     * A cache file's contents as the given type; a corrupt cache file is deleted and treated as
     * no cache (null).
     */
    private static <T> T parseCacheFile(File file, Type type, String reader) {
        try {
            return JSON.parseObject(FileUtils.readFile(file.getPath()), type);
        } catch (Exception e) {
            Log.e(TAG, reader + " error: " + e.getMessage());
            // Deleting the corrupt file means the next read finds no cache and the loader relies
            // on the remote fetch.
            file.delete();
            return null;
        }
    }

    /**
     * 取文件
     */
    private CityData readCityDataCache(String cityId) {
        File cityDataFile = getDataFile(cityId);
        CityData cityData;
        Type type = new TypeReference<CityData>() {}.getType();

        if (!cityDataFile.exists() || cityDataFile.length() <= 0) {
            // 文件不存在，返回 null
            return null;
        }

        // Example: five days is 432,000,000 ms; a file last modified six days ago exceeds that, so
        // null is returned and the cache observable is empty.
        long lastModifyAt = cityDataFile.lastModified();
        long expireAt = System.currentTimeMillis() - lastModifyAt;
        if (expireAt > 1000/*秒*/ * 60 /*60秒*/ * 60 /*60分*/ * 24 /*24小时*/ * 5) {
            // 5 天后过期
            return null;
        } else {
            // 读取保存的文件
            cityData = parseCacheFile(cityDataFile, type, "readCityDataCache");
        }

        return  cityData;
    }

    /**
     * 写到文件，用于本地缓存
     */
    private void writeCityData(CityData cityData, String cityId) {
        String line = JSON.toJSONString(cityData);
        FileUtils.writeFile(getDataFile(cityId), line);
    }

    /**
     * 进行资源初始化
     */
    public void refresh() {
        // Cancels every load from the previous refresh before any field is reset or refetched.
        for (Disposable disposable : disposables) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
        disposables.clear();

        state = 1;

        String cityId = CityManager.getInstance().getCurrentCityId();
        // Marks the notice as shown for the city being loaded.
        CityNoticePrefs.setNoticeShown(cityId, true);

        // 城市数据
        Disposable disposable = loadCityData(cityId)
                .subscribe(this::setCityData, e -> Log.e(TAG, "init error: " + e.getMessage()));
        disposables.add(disposable);

        Disposable disposableFilters = loadCityFilters(cityId)
                .subscribe(this::setCityFilters, e -> Log.e(TAG, "init: 获取城市数据失败", e));
        disposables.add(disposableFilters);

        // Community 取文件和网络
        Disposable disposableCommunity = loadCommunity(cityId)
                .subscribe(
                        file -> {
                            Log.d(TAG, "init Community Success: " + file.length());
                        },
                        e -> {
                            Log.e(TAG, "init Community error: " + e.getMessage());
                        }

                );
        disposables.add(disposableCommunity);

        // 地铁线路 取文件和网络
        Disposable disposableSubway = loadSubwayLines(cityId)
                .subscribe(
                        lines -> {
                            Log.d(TAG, "initCitySubwayData Success: ");
                            // Stored only through this subscriber; loadSubwayLines clears the
                            // field when the load is set up, so hasSubwayLines is false until this
                            // runs.
                            subwayLines = lines;
                        },
                        e -> {
                            Log.e(TAG, "initCitySubwayData error: " + e.getMessage());
                        }
                );
        disposables.add(disposableSubway);

        /// 新楼盘列表
        Disposable disposableNewHouse = loadNewHouseData(cityId)
                .subscribe(
                        file -> {
                            Log.d(TAG, "init Community Success: " + file.length());
                        },
                        e -> {
                            Log.e(TAG, "init Community error: " + e.getMessage());
                        }

                );
        disposables.add(disposableNewHouse);

        /// 签约中心列表
        loadCenters();

        /// 费用对比
        loadCostCompares();
    }

    /** 地铁线文件已经存在 */
    private List<SubwayLine> readSubwayLines(File subwayFile) {
        Type type = new TypeReference<List<SubwayLine>>() {}.getType();
        // A parse error propagates into loadSubwayLines' stream as an error; unlike
        // parseCacheFile, the file is not deleted.
        return JSON.parseObject(
                FileUtils.readFile(subwayFile),
                type
        );
    }

    private Observable<File> fetchCommunityRemote(String cityId) {
        // Writes the fetched list to the community file and emits that file.
        return ApiClient2.getInstance()
                .getCommunityList()
                .flatMap(
                        list -> saveCommunityData(cityId, list)
                );
    }

    /**
     * 新楼盘 远程拉取
     */
    private Observable<File> fetchNewHouseRemote(String cityId) {
        return ApiClient2.getInstance()
                .getNewHouseIndexList()
                .observeOn(Schedulers.io())
                .flatMap(
                        list -> saveNewHouseData(cityId, list)
                );
    }

    private Observable<File> fetchCentersRemote(String cityId) {
        return ApiClient2.getInstance()
                .getCenterInfos()
                .map(ListResponse::getList)
                .flatMap(list -> saveCentersData(cityId, list));
    }

    private Observable<List<SubwayLine>> fetchSubwayRemote(String cityId) {
        return api.getSubwayLines(cityId, System.currentTimeMillis())
                .doOnNext(list -> saveSubwaySnapshot(cityId, list));
    }

    private Observable<CityData> fetchCityDataRemote(String cityId) {
        // Each remote result rewrites the city data cache file, so its modification time restarts
        // the five-day limit.
        return api.getCityData(cityId, System.currentTimeMillis())
                .doOnNext(cityData -> cacheCityData(cityId, cityData));
    }

    private Observable<CityFiltersData> fetchCityFiltersRemote(String cityId) {
        // Writes the filters cache file as a side effect, like fetchCityDataRemote.
        return api.getCityFilters(cityId, System.currentTimeMillis())
                .doOnNext(cityFiltersData -> saveCityFiltersResult(cityId, cityFiltersData));
    }

    /** 本地缓存 data */
    private Observable<CityData> cityDataCacheObservable(String cityId) {
        // The cache file is read when loadCityData builds the stream, on the calling thread, not
        // when it is subscribed.
        CityData cityData = readCityDataCache(cityId);
        Observable<CityData> publisher = null;
        if (cityData == null) {
            // 无缓存或已过期，返回空
            publisher = Observable.empty();
        } else {
            // 读取保存的文件
            publisher = Observable.just(cityData);
        }

        return publisher;
    }

    /**
     * 取文件
     */
    private CityFiltersData readCityFiltersCache(String cityId) {
        // Same rules as readCityDataCache, with the same five-day limit, but for the data_v2 file.
        File cityFiltersFile = getDataV2File(cityId);
        CityFiltersData cityFiltersData;
        Type type = new TypeReference<CityFiltersData>() {}.getType();

        if (!cityFiltersFile.exists() || cityFiltersFile.length() <= 0) {
            // 文件不存在，返回 null
            return null;
        }

        long lastModifyAt = cityFiltersFile.lastModified();
        long expireAt = System.currentTimeMillis() - lastModifyAt;
        if (expireAt > 1000/*秒*/ * 60 /*60秒*/ * 60 /*60分*/ * 24 /*24小时*/ * 5) {
            // 5 天后过期
            return null;
        } else {
            // 读取保存的文件
            cityFiltersData = parseCacheFile(cityFiltersFile, type, "readCityFiltersCache");
        }

        return  cityFiltersData;
    }

    /**
     * 写到文件，用于本地缓存
     */
    private void writeCityFilters(CityFiltersData cityFiltersData, String cityId) {
        String line = JSON.toJSONString(cityFiltersData);
        FileUtils.writeFile(getDataV2File(cityId), line);
    }

    /** 本地缓存 data */
    private Observable<CityFiltersData> cityFiltersCacheObservable(String cityId) {
        CityFiltersData cityFiltersData = readCityFiltersCache(cityId);
        Observable<CityFiltersData> publisher = null;
        if (cityFiltersData == null) {
            // 无缓存或已过期，返回空
            publisher = Observable.empty();
        } else {
            // 读取保存的文件
            publisher = Observable.just(cityFiltersData);
        }

        return publisher;
    }

    private ObservableSource getCommunityObservable(String cityId, String localCityId) throws Exception {
        // 商圈文件
        String dataFileName = "community.json";
        File communityFile = new File(AssetsConfig.getAssetsDir(), cityId + "/" + dataFileName);
        long lastModifyAt;
        // Unlike getCommunityFileObservable, an existing file is reused even when it is empty, as
        // long as it is under two days old.
        if (!communityFile.exists()) {
            // 远程地址
            return fetchCommunityRemote(cityId);
        } else {
            // 文件过期则重新拉取
            lastModifyAt = communityFile.lastModified();
            long expireAt = System.currentTimeMillis() - lastModifyAt;
            // Two days is 172,800,000 ms, which still fits in an int.
            if (expireAt > 1000 * 60 * 60 * 24 * 2) {
                return fetchCommunityRemote(cityId);
            } else {
                return Observable.just(communityFile);
            }

        }
    }


    public Observable<File> loadCommunity(String cityId) {
        // subscribeOn moves the file checks and any remote fetch off the calling thread.
        return Observable.just(cityId)
                .subscribeOn(Schedulers.io())
                .flatMap(
                        localCityId -> getCommunityObservable(cityId, localCityId)
                );
    }

    @NonNull
    private File getCommunityFile(String cityId) {
        String dataFileName = "community.json";
        return new File(AssetsConfig.getAssetsDir(), cityId + "/" + dataFileName);
    }

    private Observable<File> saveCommunityData(String cityId, List<?> list) throws Exception {
        try {
            File communityFile = getCommunityFile(cityId);
            // The old file is deleted first so the write below starts from nothing; any exception
            // becomes an error item instead of being thrown.
            FileUtils.deleteFile(communityFile);
            FileUtils.writeFile(
                    communityFile,
                    JSON.toJSONString(list));
            return Observable.just(communityFile);
        } catch (Exception ex) {
            return Observable.error(ex);
        }
    }

    private ObservableSource getNewHouseObservable(String cityId, String localCityId) throws Exception {
        // 新楼盘文件
        File newhouseFile = getNewHouseFile(cityId);
        long lastModifyAt;
        if (!newhouseFile.exists()) {
            // 文件不存在
            return fetchNewHouseRemote(cityId);
        } else {
            // 文件过期则重新拉取
            lastModifyAt = newhouseFile.lastModified();
            long expireAt = System.currentTimeMillis() - lastModifyAt;
            // One day is 86,400,000 ms; an older file is fetched again.
            if (expireAt > 1000 * 60 * 60 * 24) {
                return fetchNewHouseRemote(cityId);
            } else {
                return Observable.just(newhouseFile);
            }

        }
    }

    public Observable<File> loadNewHouseData(String cityId) {
        return Observable.just(cityId)
                .subscribeOn(Schedulers.io())
                .flatMap(
                        localCityId -> getNewHouseObservable(cityId, localCityId)
                );

    }

    @NonNull
    private File getNewHouseFile(String cityId) {
        String dataFileName = "newhouse.json";
        return new File(AssetsConfig.getAssetsDir(), cityId + "/" + dataFileName);
    }

    private Observable<File> saveNewHouseData(String cityId, ListResponse<?> list) throws Exception {
        try {
            File newhouseFile = getNewHouseFile(cityId);
            // Only the response's inner list is saved, not the wrapper object.
            FileUtils.writeFile(
                    newhouseFile,
                    JSON.toJSONString(list.getList())
            );
            return Observable.just(newhouseFile);
        } catch (Exception ex) {
            return Observable.error(ex);
        }
    }


    private void loadCostCompares() {
        Disposable disposable = ApiClient2.getInstance()
                .getCostComparisonList()
                .subscribe(costCompares -> this.costCompares = costCompares,
                        e ->  this.costCompares = null);
        disposables.add(disposable);
    }

    private void loadCenters() {
        // Cleared first so getCenterInfo and getCenterInfos return null until the new list is
        // parsed.
        centerInfos = null;
        // Reads the current city id itself instead of taking refresh's value.
        String cityId = CityManager.getInstance().getCurrentCityId();
        Disposable disposableCenters = Observable.just(cityId)
                .subscribeOn(Schedulers.io())
                .flatMap(
                        localCityId -> getCentersObservable(cityId, localCityId)
                )
                .map(
                        file -> {
                            String content = FileUtils.readFile(file.getPath());
                            // Parses the cached or freshly written file, so a remote result goes
                            // through the same path as a cache hit.
                            return JSON.parseArray(content, CenterInfo.class);
                        }
                )
                .subscribe(
                        centers -> {
                            this.centerInfos = centers;
                        },
                        e -> Log.e(TAG, "init initSignCenterList error: " + e.getMessage())
                );
        disposables.add(disposableCenters);
    }

    private File getCentersFile(String cityId) {
        String dataFileName = "centers.json";
        return new File(AssetsConfig.getAssetsDir(), cityId + "/" + dataFileName);
    }

    private ObservableSource<File> getCentersObservable(String cityId, String localCityId) throws Exception {
        File centerFile = getCentersFile(cityId);
        long lastModifyAt;
        // An empty file also triggers a remote fetch.
        if (!centerFile.exists() || centerFile.length() == 0) {
            return fetchCentersRemote(cityId);
        } else {
            lastModifyAt = centerFile.lastModified();
            long expireAt = System.currentTimeMillis() - lastModifyAt;
            if (expireAt > 1000 /*秒*/ * 60 /*60秒*/ * 60 /*60分*/ * 24 /*24小时*/) {
                // 24小时过期，重新拉取
                return fetchCentersRemote(cityId);
            } else {
                return Observable.just(centerFile);
            }
        }
    }

    private Observable<File> saveCentersData(String cityId, List<CenterInfo> list) throws Exception {
        try {
            File file = getCentersFile(cityId);
            FileUtils.deleteFile(file);
            FileUtils.writeFile(
                    file,
                    JSON.toJSONString(list)
            );
            return Observable.just(file);
        } catch (Exception ex) {
            return Observable.error(ex);
        }
    }

    @NonNull
    private File getSubwayFile(String cityId) {
        String dataFileName = "subway.json";
        return new File(AssetsConfig.getAssetsDir(), cityId + "/" + dataFileName);
    }

    @NonNull
    private File getDataFile(String cityId) {
        String dataFileName = "data.json";
        return new File(AssetsConfig.getAssetsDir(), cityId + "/" + dataFileName);
    }

    @NonNull
    private File getDataV2File(String cityId) {
        String dataFileName = "data_v2.json";
        return new File(AssetsConfig.getAssetsDir(), cityId + "/" + dataFileName);
    }

    public List<SubwayLine> getSubwayLines() {
        return subwayLines;
    }

    public boolean hasSubwayLines() {
        return subwayLines != null && subwayLines.size() > 0;
    }

    public Observable<List<SubwayLine>> loadSubwayLines(String cityId) {
        // Cleared when the stream is set up; only refresh's subscriber stores the result, so
        // another caller gets the list while the field stays null.
        subwayLines = null;

        return Observable.just(cityId)
                .subscribeOn(Schedulers.io())
                .flatMap(
                        localCityId -> getSubwayObservable(cityId, localCityId)
                );

    }

    private ObservableSource getSubwayObservable(String cityId, String localCityId) throws Exception {
        // 地铁线文件
        File subwayFile = getSubwayFile(cityId);
        Observable<List<SubwayLine>> subwayPublisher;
        if (!subwayFile.exists()) {
            // 远程地址
            return fetchSubwayRemote(cityId);
        } else {
            // 文件过期则重新拉取
            long lastModifyAt = subwayFile.lastModified();
            long expireAt = System.currentTimeMillis() - lastModifyAt;
            if (expireAt > 1000 * 60 * 60 * 24 * 2) {
                return fetchSubwayRemote(cityId);
            } else {
                // A fresh cache file is read and parsed on the IO scheduler chosen in
                // loadSubwayLines.
                subwayPublisher = Observable.just(subwayFile)
                    .map(this::readSubwayLines);
                return subwayPublisher;
            }
        }
    }

    private void saveSubwaySnapshot(String cityId, List<SubwayLine> list) throws Exception {
        // Delegates to saveSubwayLines, so the subway file is rewritten with the fetched list.
        saveSubwayLines(cityId, list);
    }

    private void cacheCityData(String cityId, CityData cityData) throws Exception {
        writeCityData(cityData, cityId);
    }

    private void saveCityFiltersData(String cityId, CityFiltersData cityFiltersData) throws Exception {
        writeCityFilters(cityFiltersData, cityId);
    }
    private void saveCityFiltersResult(String cityId, CityFiltersData cityFiltersData) throws Exception {
        // Called from fetchCityFiltersRemote to rewrite the filters cache.
        writeCityFilters(cityFiltersData, cityId);
    }
    private void saveSubwayLines(String cityId, List<SubwayLine> list) {
        File subwayFile = getSubwayFile(cityId);
        FileUtils.writeFile(
                subwayFile,
                JSON.toJSONString(list));
    }
}
