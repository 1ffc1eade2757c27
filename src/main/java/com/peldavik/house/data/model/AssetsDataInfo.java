/*
 * Holds an asset's key, sign, path and an update flag with plain accessors; only the sign getter
 * changes what it returns.
 */
package com.peldavik.house.data.model;

public class AssetsDataInfo {

    private String key;

    private String sign;

    private String path;

    /**
     * 是否需要更新
     */
    private boolean needUpdate;

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public String getSign() {
        // A null sign reads back as an empty string, so callers can compare it without a null
        // check.
        return sign == null ? "" : sign;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
