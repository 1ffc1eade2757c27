/*
 * Keeps the list of supported cities and the user's current city, and answers lookups and per-city
 * module switches from them. loadCities emits the cache file path, then either fetches the list
 * from the server, when the file is missing or stale, or reads the file, and stores the result in
 * the cities field. A fetched list is checked by ensureCurrentCity, which makes the built-in
 * default city current if the current id is absent, and is then written back to the file in the
 * background. The current city id and name are read lazily from AppConfig and written back there
 * by switchCity and saveCityName. Until a list has loaded, lookups return the default city, fixed
 * values, false or null.
 */
package com.peldavik.house.city;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.peldavik.android.push.core.PushManager;
import com.peldavik.base.util.FileUtils;
import com.peldavik.base.util.SharedPrefs;
import com.peldavik.base.util.AppConfig;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.messagecenter.MessageCountManager;
import com.peldavik.house.version.assets.AssetsConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CityManager {
    private static CityManager instance = new CityManager();

    public static CityManager getInstance() {
        return instance;
    }

    private static final String logTag = "CityManager";
    private SharedPrefs prefs;
    /**
     * City name; filled lazily from AppConfig by getCityName or set by saveCityName.
     */
    private String cityName;
    /**
     * Last list from the server or the cache file; null until loadCities or fetchCityList delivers
     * one, so most lookups check it first.
     */
    private List<CityInfo> cities;

    /**
     * Module keys passed to CityInfo.getModuleStatus by the matching is...Enabled methods.
     */
    private static final String auctionHouseKey = "auction_house";
    private static final String secondHouseKey = "second_house";
    private static final String newHouseKey = "new_house";
    private static final String rentHouseKey = "rent_house";
    private static final String mineCouponKey = "mine_coupon";
    private static final String saveMoneyKey = "save_money";
    private static final String topAgentKey = "top_agent";
    private static final String hotBusinessKey = "hot_business";
    private static final String houseEstimateKey = "house_estimate";
    private static final String indexPickedHouseKey = "index_picked_house";

    private CityManager() {
    }

    /**
     * Asks the current city, which is the default city when no loaded city matches, whether the
     * module is on.
     */
    private boolean hasModule(String key) {
        CityInfo currentCity = getCurrentCity();
        if (currentCity == null) {
            return false;
        }
        return currentCity.getModuleStatus(key);
    }

    public boolean isAuctionHouseEnabled() {
        return hasModule(auctionHouseKey);
    }

    public boolean isSecondHouseEnabled() {
        return hasModule(secondHouseKey);
    }

    public boolean isNewHouseEnabled() {
        return hasModule(newHouseKey);
    }

    public boolean isRentHouseEnabled() {
        return hasModule(rentHouseKey);
    }

    public boolean isMineCouponEnabled() {
        return hasModule(mineCouponKey);
    }

    public boolean isSaveMoneyEnabled() {
        return hasModule(saveMoneyKey);
    }

    public boolean isTopAgentEnabled() {
        return hasModule(topAgentKey);
    }

    public boolean isHotBusinessEnabled() {
        return hasModule(hotBusinessKey);
    }

    public boolean isHouseEstimateEnabled() {
        return hasModule(houseEstimateKey);
    }

    public boolean isIndexPickedHouseEnabled() {
        return hasModule(indexPickedHouseKey);
    }

    /**
     * Only the first four characters of areaCode are compared with city ids, so areaCode needs at
     * least four characters or substring throws; "410105" is matched as "4101". Returns false
     * before a list has loaded.
     */
    public boolean isCitySupported(String areaCode) {
        if (cities == null) {
            return false;
        }
        String code = areaCode.substring(0, 4);
        for (CityInfo city : cities) {
            if (code.equals(city.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Built new on each call; used when no list is loaded or the current id is missing from it,
     * and its id equals the fallback in getCurrentCityId.
     */
    private CityInfo defaultCity() {
        CityInfo cityInfo = new CityInfo();
        cityInfo.setA_lat(34.766422);
        cityInfo.setA_lng(113.674014);
        cityInfo.setName("郑州");
        cityInfo.setEnName("zhengzhou");
        cityInfo.setSubName("zz");
        cityInfo.setCover("https://files.example/admin/material/image/413ce065a8f083ec571fd585a5e0e66a");
        cityInfo.setId("4101");
        return cityInfo;
    }

    /**
     * Errors from the request or from ensureCurrentCity become an empty list; because doOnNext
     * runs before onErrorReturnItem, that empty list is never written to the cache file.
     */
    public Observable<List<CityInfo>> fetchCityList() {
        return ApiClient2.getInstance().getCityList()
                .map(this::ensureCurrentCity)
                .doOnNext(this::cacheCityList)
                .onErrorReturnItem(new ArrayList<>());
    }

    /**
     * Stores the list before checking it, then looks for the current city id; if it is missing,
     * including when the list is empty, the default city becomes current, which also rebinds push
     * tags through switchCity.
     */
    private List<CityInfo> ensureCurrentCity(List<CityInfo> citys) {
        cities = citys;
        boolean contain = false;
        for (CityInfo cityInfo : citys) {
            if (getCurrentCityId().equals(cityInfo.getId())) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            CityInfo defaultCity = defaultCity();
            switchCity(defaultCity.getId());
            saveCityName(defaultCity.getName());
        }
        return citys;
    }

    /**
     * The File is emitted whether or not it exists; loadCitiesIfStale decides whether to read it
     * or fetch.
     */
    private void emitCityFile(ObservableEmitter<File> emitter) throws Exception {
        try {
            File file = getCityFile();
            emitter.onNext(file);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Returns a new list each time, so switchCity can remove from it without changing cities.
     */
    private List<String> getCityIds() {
        List<String> ids = new ArrayList<>();
        if (cities == null) {
            return ids;
        }
        for (CityInfo city : cities) {
            ids.add(city.getId());
        }
        return ids;
    }

    /**
     * Unbinds the push tags of every other loaded city and binds this one's; with no list loaded
     * nothing is unbound. Then message counts reload and the id is saved to AppConfig.
     */
    public void switchCity(String cityId) {
        this.cityId = cityId;
        List<String> idList = getCityIds();
        idList.remove(cityId);
        PushManager.unbindTags(AppContext.getContext(), idList);
        PushManager.bindTag2(AppContext.getContext(), cityId);
        MessageCountManager.getInstance().loadCount();
        AppConfig.getInstance().setCityId(cityId);
    }

    public void saveCityName(String cityName) {
        this.cityName = cityName;
        AppConfig.getInstance().setCityName(cityName);
    }

    /**
     * Serialising and writing run on the io scheduler and the outcome is only logged, so callers
     * neither wait for the write nor receive its errors.
     */
    @SuppressLint("CheckResult")
    public void cacheCityList(List<CityInfo> city) {
        Observable.just(city)
                .subscribeOn(Schedulers.io())
                .map(JSON::toJSONString)
                .map(this::saveCacheFile)
                .subscribe(CityManager::onCacheSaved, CityManager::onCacheError);
    }

    private Boolean saveCacheFile(String cityJson) throws Exception {
        File file = getCityFile();
        return FileUtils.writeString(file, cityJson);
    }

    private static void onCacheSaved(Boolean succ) throws Exception {
        Log.d(logTag, "cacheCityInfo Complete: " + succ);
    }

    private static void onCacheError(Throwable e) throws Exception {
        Log.e(logTag, "cacheCityInfo Error: " + e);
    }

    private File getCityFile() {
        return new File(AssetsConfig.getAssetsDir(), "city.json");
    }

    /**
     * Reading and parsing run on the io scheduler; a read or parse failure reaches the subscriber
     * of loadCities as an error, with no fallback to the network.
     */
    private Observable<List<CityInfo>> readCityFile(File file) {
        return Observable.just(file)
                .subscribeOn(Schedulers.io())
                .map(FileUtils::readFile)
                .map(f -> parseCityList(f));
    }

    /**
     * Current city id; null means it has not yet been read from AppConfig.
     */
    private String cityId;

    /**
     * Reads AppConfig only while the field is null; an empty or null stored id is reported as the
     * default id without that id being put in the field.
     */
    public String getCurrentCityId() {
        if (cityId == null) {
            cityId = AppConfig.getInstance().getCityId();
        }
        if (StringUtils.isEmpty(cityId)) {
            return "4101";
        }
        return cityId;
    }

    /**
     * Without a list, returns the cityName field through safeString; with a list but no match,
     * returns that field or the default name. The field is read directly, so a name held only in
     * AppConfig is missed unless getCityName ran first.
     */
    public String getCityNameById(String id) {
        if (cities == null) {
            return AppContext.safeString(cityName);
        }
        for (CityInfo city : cities) {
            if (city.getId().equals(id)) {
                return city.getName();
            }
        }
        if (StringUtils.isEmpty(cityName)) {
            return "郑州";
        }
        return cityName;
    }

    /**
     * Returns null both before a list loads and when no city has this sub name.
     */
    public String getCityIdBySubName(String subName) {
        if (cities == null) {
            return null;
        }
        for (CityInfo city : cities) {
            if (city.getSubName().equals(subName)) {
                return city.getId();
            }
        }
        return null;
    }

    public List<CityInfo> getCities() {
        return cities;
    }

    /**
     * The current city's short English name, used in share page urls; "" before a list loads.
     */
    public String getCityCode() {
        if (cities == null) {
            return "";
        }
        String cityId = getCurrentCityId();
        for (CityInfo city : cities) {
            if (city.getId().equals(cityId)) {
                return city.getEnName();
            }
        }
        return "";
    }

    /**
     * On the fetch path the list was already stored once by ensureCurrentCity; setCities stores it
     * again so the cached-file path sets cities too.
     */
    public Observable<List<CityInfo>> loadCities() {
        return Observable.create(this::emitCityFile)
                .flatMap(this::loadCitiesIfStale)
                .map(this::setCities);
    }

    /**
     * The file is stale when more than 8.64e7 ms have passed since its last write: modified 9e7 ms
     * ago gives 9e7 > 8.64e7, so the list is fetched again; modified 5e7 ms ago, the file is read.
     */
    private ObservableSource<List<CityInfo>> loadCitiesIfStale(File file) throws Exception {
        if (!file.exists()) {
            return fetchCityList();
        }
        long lastModified = file.lastModified();
        long now = System.currentTimeMillis();
        if (now - lastModified > 8.64e7) {
            return fetchCityList();
        }
        return readCityFile(file);
    }

    /**
     * Returns the list unchanged so it flows on to the subscriber of loadCities.
     */
    private List setCities(List<CityInfo> city) throws Exception {
        cities = city;
        return city;
    }

    private static List<CityInfo> parseCityList(String json) throws Exception {
        return JSON.parseArray(json, CityInfo.class);
    }

    public LatLng getCityLatLng() {
        CityInfo currentCity = getCurrentCity();
        if (currentCity == null) {
            return null;
        }
        return new LatLng(currentCity.getA_lat(), currentCity.getA_lng());
    }

    /**
     * Same lazy load as getCurrentCityId: an empty stored name yields the default name, which is
     * not put in the field.
     */
    public String getCityName() {
        if (cityName == null) {
            cityName = AppConfig.getInstance().getCityName();
        }
        if (StringUtils.isEmpty(cityName)) {
            return "郑州";
        }
        return cityName;
    }

    public String getCitySubName() {
        CityInfo currentCity = getCurrentCity();
        if (currentCity == null) {
            return "zz";
        }
        return currentCity.getSubName();
    }

    /**
     * Compares each loaded city with getCurrentCityId; with no list or no match, returns a newly
     * built default city.
     */
    public CityInfo getCurrentCity() {
        CityInfo cityInfo = defaultCity();
        if (cities == null) {
            return cityInfo;
        }
        for (CityInfo city : cities) {
            if (city.getId().equals(getCurrentCityId())) {
                return city;
            }
        }
        return cityInfo;
    }

    /**
     * getInstance returns this same singleton, so the lookup matches calling getCurrentCity
     * directly.
     */
    public String getServicePhoneText() {
        CityManager instance = getInstance();
        CityInfo currentCity = instance.getCurrentCity();
        if (currentCity == null) {
            return "400-000-0000";
        }
        return currentCity.getServicePhoneText();
    }

    public String getServicePhone() {
        CityManager instance = getInstance();
        CityInfo currentCity = instance.getCurrentCity();
        if (currentCity == null) {
            return "400-000-0000";
        }
        return currentCity.getServicePhone();
    }
}
