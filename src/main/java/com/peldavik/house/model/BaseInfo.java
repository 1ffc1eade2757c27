/*
 * Mutable bean carrying a build type, city id, a text version, an integer assets version and a
 * totalSave count. Nothing validates or converts the values. Unset numbers read 0 and unset
 * strings read null, because the getters return the fields unchanged.
 */
package com.peldavik.house.model;

public class BaseInfo {
    private int totalSave;
    private String buildType;
    private String cityId;
    private int assetsVersion;
    private String version;

    public int getAssetsVersion() {
        return assetsVersion;
    }

    public String getBuildType() {
        return buildType;
    }

    public String getCityId() {
        return cityId;
    }

    public int getTotalSave() {
        return totalSave;
    }

    public String getVersion() {
        return version;
    }

    public void setAssetsVersion(int assetsVersion) {
        this.assetsVersion = assetsVersion;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setTotalSave(int totalSave) {
        this.totalSave = totalSave;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
