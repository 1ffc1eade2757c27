/*
 * Returns asset file contents as an Observable through one lazily created shared instance, handing
 * all reading to the AssetsManager singleton.
 */
package com.peldavik.house.version.api;

import com.peldavik.house.version.assets.AssetsManager;

import io.reactivex.Observable;

/**
 * 配置文件：从资源包中读取（如房贷计算器配置）
 */
public class ConfigService {

    private static ConfigService instance;

    public static synchronized ConfigService getInstance() {
        if (instance == null) {
            instance = new ConfigService();
        }
        return instance;
    }

    /**
     * The path goes unchanged to AssetsManager.loadAssetsFile.
     */
    public Observable<String> getConfig(String path) {
        return AssetsManager.getInstance().loadAssetsFile(path);
    }
}
