/*
 * Keeps a local directory of downloadable asset files in step with a remote version list. init
 * zips two sources: emitAssetsList reads the local version file, re-extracting the bundled
 * assets.zip when the app version changed or the list is empty, and flags entries whose file MD5
 * differs from their sign; fetchAssetsList fetches the remote list. mergeAssetsData combines them
 * into one flagged list and stores it in assetsInfoMap. Each flagged entry is downloaded, and once
 * all downloads end the map is written back to the version file. getAssetPath and getFont read
 * keys from the same shared map, and separate methods fetch agent tags and a monthly statistics
 * JSON per city.
 */
package com.peldavik.house.version.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONWriter;
import com.alibaba.fastjson.TypeReference;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.FileUtils;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.AgentTag;
import com.peldavik.house.data.model.AssetsDataInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 检测资源文件是否需要更新
 * 1. 初始化，将版本缓存文件读入，过期则从assets.zip解压
 * 2. 比较最新版本资源
 * 3. 下载
 */

public class AssetsManager {
    private static final String TAG = "AssetsManager";
    /**
     * Created by init for the base URL passed there; fetchAssetsList reads it, so it is null until
     * init has run.
     */
    private AssetsApi api;
    /**
     * Maps each key to its asset entry. mergeAssetsData replaces it with the remote entries, or
     * with the local ones when the remote list is empty, and loadAssetsFile sets it to null. While
     * it is null, getAssetPath rebuilds it from the version file.
     */
    private Map<String, AssetsDataInfo> assetsInfoMap = null;
    /**
     * Filled asynchronously by initAgentTags and null until that request succeeds; getAgentTags
     * returns an empty list meanwhile.
     */
    private List<AgentTag> agentTags;
    /**
     * Prefix for every download URL built in downloadAsset; set by init.
     */
    private String baseUrl;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static AssetsManager INSTANCE = new AssetsManager();

    private AssetsManager() {

    }

    private File getHotBusinessFile() {
        return new File(AssetsConfig.getAssetsDir(), buildStatisticsFileName());
    }

    private String getHotBusinessUrl() {
        return "https://cdn.example/app/android/assets/" + buildStatisticsFileName();
    }

    public static AssetsManager getInstance() {
        return INSTANCE;
    }

    private String buildStatisticsFileName() {
        // 取上个月的统计数据文件
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the raw value already names the previous month in
        // one-based terms: in March it is 2, giving "02". In January it is 0, which becomes 12,
        // and the year below drops by one.
        int month = calendar.get(Calendar.MONTH);
        if (month == 0) month = 12;
        int year = calendar.get(Calendar.YEAR);
        String monthStr = String.valueOf(month);
        // Pads single-digit months to two characters, e.g. 7 becomes "07".
        if (month < 10) {
            monthStr = "0" + month;
        }
        year = month == 12 ? year - 1 : year;

        String cityId = CityManager.getInstance().getCurrentCityId();
        String cityNameSuffix = "";
        // The id "4101" gets a name with no suffix; any other id adds "-" plus the id to the file
        // name.
        if (!cityId.equals("4101")) {
            cityNameSuffix = "-" + cityId;
        }

        return String.format(
                "statistics-%d-%s%s.json",
                year,
                monthStr,
                cityNameSuffix
        );
    }


    /**
     * checkLocalAssets runs only when this is subscribed, so its disk work and any unzip happen on
     * the scheduler that init applies with subscribeOn.
     */
    private Observable<Map<String, AssetsDataInfo>> loadAssetsMap() {
        return Observable
                .create(this::emitAssetsList)
                .map(this::toAssetsMap);
    }

    /**
     * Parses the version file as a JSON array of entries and returns null when parsing throws.
     */
    private List<AssetsDataInfo> readAssetsList() {
        String versionStr = readVersionFile();
        List<AssetsDataInfo> assetsInfoList;
        Type type = new TypeReference<List<AssetsDataInfo>>() {
        }.getType();

        try {
            assetsInfoList = JSON.parseObject(versionStr, type);
        } catch (Exception ex) {
            return null;
        }

        return assetsInfoList;
    }

    private Observable<List<AssetsDataInfo>> fetchAssetsList() {
        long time = System.currentTimeMillis();
        // A failed request becomes an empty list, which mergeAssetsData handles by keeping the
        // local entries, so a network error does not fail the zip in init.
        return api.getAssetsVersions(time).onErrorReturnItem(new ArrayList<AssetsDataInfo>());
    }

    /**
     * Emits the checked local list as a single item and then completes.
     */
    private void emitAssetsList(ObservableEmitter<List<AssetsDataInfo>> listSubscriber) throws Exception {
        List<AssetsDataInfo> localAssetsData = checkLocalAssets();
        listSubscriber.onNext(localAssetsData);
        listSubscriber.onComplete();
    }

    private void initAgentTags() {
        // Fire-and-forget: the tags arrive some time after init returns, and an error is only
        // logged.
        ApiClient2.getInstance().getAgentTags()
                .subscribe(
                        agentTags -> this.agentTags = agentTags,
                        e -> Log.e(TAG, "initAgentTags Error :" + e.getMessage())
                );
    }

    private boolean isLocalVersionCurrent() {
        // True when the assets were last extracted for the installed app version code;
        // unzipBundledAssets records that version after a successful unzip.
        return AssetsConfig.getInstance().getDataAppVersion() ==  DensityUtil.getAppVersionCode(AppContext.getContext());
    }

    /**
     * 启动时先解压安装包内的资源（仅在应用版本变化后），init 再对比并下载更新
     */
    public void prepare() {
        // Extracts the bundled assets only when the app version changed; after a successful
        // extraction the saved version matches, so later calls skip the unzip.
        if (!isLocalVersionCurrent()) {
            unzipBundledAssets();
        }
    }

    /**
     * Three cases: version changed, where it re-extracts and rereads; version unchanged but list
     * null or empty, where it does the same; otherwise each listed file's MD5 is compared with its
     * sign.
     */
    private List<AssetsDataInfo> checkLocalAssets() {

        if (isLocalVersionCurrent()) {
            // 版本相同
            List<AssetsDataInfo> assetsDataInfo = readAssetsList();
            if (assetsDataInfo == null || assetsDataInfo.size() == 0) {
                // 版本文件为空, 重新解压
                unzipBundledAssets();
                return readAssetsList();
            } else {
                // 对比文件的MD5
                for (AssetsDataInfo info : assetsDataInfo) {
                    String path = getLocalAssetPath(info);
                    String md5 = FileUtils.getFileMd5(path);
                    String infoMd5 = info.getSign();
                    // The sign is upper-cased before comparing with the digest, and a null digest
                    // counts as a mismatch, so the entry gets flagged.
                    if (md5 != null && infoMd5.toUpperCase().equals(md5)) {
                        continue;
                    }
                    Log.d(TAG, "checkLocalAssetsData: 文件不一致：" + info.getKey());
                    // This flag makes mergeAssetsData mark the matching remote entry for download
                    // even when the remote sign equals the local one.
                    info.setNeedUpdate(true);
                }
                return assetsDataInfo;
            }
        } else {
            // 版本不同，重新解压assets里的压缩包
            unzipBundledAssets();
            return readAssetsList();
        }
    }

    /**
     * Example: local a (sign X), b (sign Y, flagged); remote a (X), b (Y), c (Z). Then a gets
     * false, b gets true because the local copy is flagged, and c gets true because it is new.
     * Keys only present locally are dropped from the result and the map.
     */
    private List<AssetsDataInfo> mergeAssetsData(Map<String, AssetsDataInfo> originAssetsMap, List<AssetsDataInfo> remoteAssetsData) {
        List<AssetsDataInfo> assetsInfoList = new ArrayList<>();
        if (remoteAssetsData != null && remoteAssetsData.size() > 0) {
            for (AssetsDataInfo info : remoteAssetsData) {
                String key = info.getKey();
                if (originAssetsMap.containsKey(key)) {
                    AssetsDataInfo originInfo = originAssetsMap.get(key);
                    if (originInfo == null ||
                            originInfo.isNeedUpdate() ||
                            !originInfo.getSign().equals(info.getSign()))
                    {
                        info.setNeedUpdate(true);
                    } else {
                        info.setNeedUpdate(false);
                    }
                } else {
                    info.setNeedUpdate(true);
                }
                assetsInfoList.add(info);
            }
            // The stored map holds the same objects as the returned list, so downloadAsset's
            // updates to them reach the map that saveVersionFile later writes.
            assetsInfoMap = toAssetsMap(assetsInfoList);
        } else {
            // With a null or empty remote list, the local entries are kept with their flags and
            // become the stored map.
            assetsInfoList.addAll(originAssetsMap.values());
            assetsInfoMap = originAssetsMap;
        }

        return assetsInfoList;
    }

    private void unzipBundledAssets() {
        Context context = AppContext.getContext();
        try {
            InputStream is = context.getAssets().open("assets.zip");
            boolean success = FileUtils.unzipFile(is, AssetsConfig.getAssetsDir().getPath());
            // The app version is recorded only when the unzip reports success, so a failed
            // extraction is retried on the next check.
            if (success) {
                AssetsConfig.getInstance().saveDataAppVersion();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private Observable<File> downloadAsset(AssetsDataInfo info) {
        // A fresh timestamp query makes each download URL unique, and the local file name is
        // derived from this full URL, timestamp included.
        String url = baseUrl + "assets" + info.getKey() + "?t=" + System.currentTimeMillis();
        String fileName = StringUtils.toFileName(url);
        File localFile = getLocalFile(fileName);

        return ApiClient2.getInstance().downloadFile(url, localFile.getPath())
                .doOnNext(file -> {
                    // 下载成功，更新资源信息
                    info.setNeedUpdate(false);
                    // Points the entry at the new file, so getAssetPath resolves to it and
                    // saveVersionFile persists the new path with the cleared flag.
                    info.setPath("/" + fileName);
                });
    }

    /**
     * A null list gives an empty map; with duplicate keys the later entry wins.
     */
    private Map<String, AssetsDataInfo> toAssetsMap(List<AssetsDataInfo> assetsDataInfos) {
        Map<String, AssetsDataInfo> map = new HashMap<>();
        if (assetsDataInfos == null) {
            return map;
        }
        for (AssetsDataInfo info : assetsDataInfos) {
            map.put(info.getKey(), info);
        }
        return map;
    }

    /**
     * Reads a file packaged in the APK and joins its lines with no separators; on an IOException
     * whatever was read so far, possibly nothing, is returned.
     */
    private String readAssetFile(String path){
        AssetManager assetManager;
        BufferedReader bf ;
        StringBuilder sb = new StringBuilder();
        try {
            assetManager = AppContext.getContext().getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open(path)));
            try {
                String content;
                while ((content = bf.readLine()) != null) {
                    sb.append(content);
                }
            } finally {
                bf.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    private String getLocalAssetPath(AssetsDataInfo info) {
        // The entry path is appended directly, so it must start with "/", as downloadAsset sets
        // it.
        return AssetsConfig.getAssetsDir().getPath() + info.getPath();
    }

    private File getLocalFile(String fileName) {
        File localFile = new File(AssetsConfig.getAssetsDir(), fileName);
        return localFile;
    }

    private void saveVersionFile() {
        try {
            // Needs assetsInfoMap to be set, which mergeAssetsData does before onInitComplete
            // runs; the file is overwritten, not appended, and the order follows the map's
            // iteration.
            List<AssetsDataInfo> assetsInfo = new ArrayList(assetsInfoMap.values());
            JSONWriter writer = new JSONWriter(new FileWriter(getVersionFilePath(), false));
            writer.writeObject(assetsInfo);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取版本文件路径
     */
    private String getVersionFilePath() {
        return AssetsConfig.getAssetsDir().getPath() + "/" + "assets_version.json";

    }

    /**
     * 读取版本文件内容
     */
    private String readVersionFile() {
        return FileUtils.readFile(getVersionFilePath());
    }

    public Observable<String> loadAssetsFile(String name) {
        // Cleared so the lookup below sees the map that this run's mergeAssetsData stores.
        assetsInfoMap = null;
        String baseUrl = "https://cdn.example/app/android/";
        // If the name has no entry the first mapper returns null, which RxJava turns into an
        // error, so the result is then the empty string, as for any other failure.
        return init(baseUrl)
                .map(list -> getAssetInfoFromList(name, list))
                .map(AssetsDataInfo::getPath)
                .map(this::readMortgageCalcJson)
                .onErrorReturnItem("");

    }

    private AssetsDataInfo getAssetInfoFromList(String key, List<File> files) throws Exception {
        // The downloaded file list is ignored; it only orders the lookup after init has finished.
        return getAssetInfoByKey(key);
    }

    private AssetsDataInfo getAssetInfoByKey(String key) throws Exception {
        return assetsInfoMap.get(key);
    }

    /**
     * 进行资源初始化
     */
    public Observable<List<File>> init(String baseUrl) {

        Log.d(TAG, "init: ");

        // Must be set before the pipeline runs, because downloadAsset reads it for each URL.
        this.baseUrl = baseUrl;
        api = ApiClient.createService(baseUrl, AssetsApi.class);
        initAgentTags();

        // Steps: zip the local and remote lists, flatten, keep flagged entries, download each with
        // its own errors swallowed, then collect. An upstream error yields a single File("") in
        // the list. The version file is saved only after every download has finished or been
        // skipped.
        return Observable.zip(
                loadAssetsMap(),
                fetchAssetsList(),
                this::mergeAssetsData
            )
            .subscribeOn(Schedulers.io())
            .flatMap(
                    list -> Observable.fromIterable(list)
            )
            .filter(AssetsDataInfo::isNeedUpdate)
            .flatMap(
                info -> downloadAsset(info).onErrorResumeNext(Observable.<File>empty())
            )
            .onErrorReturnItem(new File(""))
            .toList()
            .toObservable()
            .doOnNext(
                fileList -> onInitComplete(fileList)
            );
    }

    public static AssetsDataInfo getAssetInfoSafe(AssetsManager me, String key) {
        try {
            // Any throwable from the lookup is rethrown as is, unwrapped, so callers need no
            // throws clause.
            return me.getAssetInfoByKey(key);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void onInitComplete(List<File> fileList) throws Exception {
        // 保存assets_version
        saveVersionFile();
    }

    public Typeface getFont(String key) {
        String path = null;
        Typeface typeface = null;

        try {
            // For an unknown key the path is null and the File constructor throws, which is caught
            // below, so the result is null, as it is when the file is missing.
            path = getAssetPath(key);
            Log.d(TAG, "getFont: " + path);
            if (StringUtils.isNotEmpty(key) && new File(path).exists()) {
                typeface = Typeface.createFromFile(path);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return typeface;
    }

    public String getAssetPath(String key) {
        String path = null;

        // Lazily rebuilds the map from the version file when it is null, for example after
        // loadAssetsFile cleared it or before any init.
        if (assetsInfoMap == null) {
            List<AssetsDataInfo> assetsDataList = readAssetsList();
            assetsInfoMap = toAssetsMap(assetsDataList);
        }

        AssetsDataInfo info = assetsInfoMap.get(key);
        if (info == null) {
            return null;
        }
        path = AssetsConfig.getAssetsDir().getPath() + info.getPath();
        return path;
    }

    private String readMortgageCalcJson(String path) {
        Log.d(TAG, "getStringByPath: " + path);
        return readAssetFile("www/dist/json/mortgage_calc.json");
    }

    public List<AgentTag> getAgentTags() {
        // Callers never get null; they get an empty list until the tags request succeeds.
        if (agentTags == null) {
            return new ArrayList<>();
        }
        return agentTags;
    }

    public Observable<String> getHotBusinessJsonObservable() {
        File statisticsFile = getHotBusinessFile();
        String statisticsUrl = getHotBusinessUrl();

        Observable<String> content;
        // A missing file is fetched over the network and returned without being saved; an existing
        // file is read on the IO scheduler.
        if (!statisticsFile.exists()) /** 文件不存在 */ {
            content = ApiClient2.getInstance()
                    .getResponseBody(statisticsUrl)
                    .map(ResponseBody::string);
        } else {
            content = Observable.just(statisticsFile)
                    .subscribeOn(Schedulers.io())
                    .map(File::getPath)
                    .map(FileUtils::readFile);
        }

        return content;
    }

    public void downloadHotBusinessJson() {
        File hotBusinessFile = getHotBusinessFile();
        String hotBusinessUrl = getHotBusinessUrl();

        Log.d(TAG, "initHotBusinessJson: " + hotBusinessUrl);

        /** 文件不存在 */
        if (!hotBusinessFile.exists()) {
            ApiClient2.getInstance()
                    .getResponseBody(hotBusinessUrl)
                    .observeOn(Schedulers.io())
                    .subscribe(
                            responseBody -> FileUtils.writeFile(hotBusinessFile, responseBody.string(), false),
                            err -> Log.e(TAG, "downloadJson-Error: " + err.getMessage())
                    );
        }
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }

}
