/*
 * Stores version markers for downloaded data and the H5 bundle in a SharedPrefs store named
 * assets_config, and resolves storage directories. A single eagerly created instance is shared.
 * Every getter returns 0 when nothing was saved. H5DataManager reads and writes the H5 values to
 * decide when to reset or update its www directory. The static directory helpers prefer external
 * app-specific storage while it is mounted and fall back to internal storage otherwise.
 */
package com.peldavik.house.version.assets;

import android.os.Environment;

import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.FileUtils;
import com.peldavik.base.util.SharedPrefs;

import java.io.File;

public class AssetsConfig {

    private final SharedPrefs prefs;

    private AssetsConfig() {
        prefs = new SharedPrefs(ASSETS_CONFIG_NAME);
    }

    /**
     * 0 means no data was ever saved; otherwise the value is the app version code recorded by
     * saveDataAppVersion.
     */
    public int getDataAppVersion() {
        return prefs.getIntOrDefault(DATA_APP_VERSION_KEY, 0);
    }

    public int getH5AppVersion() {
        return prefs.getIntOrDefault(H5_APP_VERSION_KEY, 0);
    }

    public int getH5Version() {
        return prefs.getIntOrDefault(H5_VERSION_KEY, 0);
    }

    /**
     * Stores the currently installed app version code rather than a value passed in.
     */
    public void saveDataAppVersion() {
        prefs.putInt(DATA_APP_VERSION_KEY, DensityUtil.getVersionCode(AppContext.getContext()));
    }

    public void saveH5AppVersion(int version) {
        prefs.putInt(H5_APP_VERSION_KEY, version);
    }

    public void saveH5Version(int version) {
        prefs.putInt(H5_VERSION_KEY, version);
    }

    /**
     * Only the two H5 keys are cleared and the data app version stays. Afterwards getH5Version
     * returns 0, which H5DataManager treats as having no installed bundle.
     */
    public void clearVersions() {
        prefs.remove(H5_VERSION_KEY);
        prefs.remove(H5_APP_VERSION_KEY);
    }

    private static final String ASSETS_CONFIG_NAME = "assets_config";
    private static final String DATA_APP_VERSION_KEY = "data_app_version";
    private static final String H5_VERSION_KEY = "h5_version";
    private static final String H5_APP_VERSION_KEY = "h5_app_version";

    private static AssetsConfig instance = new AssetsConfig();

    public static AssetsConfig getInstance() {
        return instance;
    }

    /**
     * Can return null: the internal branch returns null when the directory cannot be created, and
     * getExternalFilesDir may itself return null.
     */
    public static File getAssetsDir() {
        File internalDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return AppContext.getContext().getExternalFilesDir("assets");
        } else {
            File cacheDir = AppContext.getContext().getFilesDir();
            internalDir = new File(cacheDir.getAbsolutePath() + "/assets");
            if (FileUtils.createDir(internalDir)) {
                return internalDir;
            }
        }
        return null;
    }

    public static File getCacheDir() {
        File cacheDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = AppContext.getContext().getExternalCacheDir();
        } else {
            cacheDir = AppContext.getContext().getCacheDir();
        }
        return cacheDir;
    }

    /**
     * Throws instead of returning null, so callers get a path only when the directory exists.
     */
    public static String getCacheDirPath() {
        File cacheDir = getCacheDir();
        if (cacheDir == null || !cacheDir.exists()) {
            throw new RuntimeException("请检查SD卡");
        }
        return cacheDir.getAbsolutePath();
    }

    public static final String MORTGAGE_CALC_CONFIG_PATH = "/config/mortgage_calc.json";
}
