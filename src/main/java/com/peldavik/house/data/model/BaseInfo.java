/*
 * Plain holder for an assets version number, a build type, a city id kept as a String, a long
 * total and a version string, with one getter and setter per field and no logic of its own.
 */
package com.peldavik.house.data.model;

public class BaseInfo {

    private int assetsVersion;
    /**
     * Both are Strings, so cityId is compared and passed around as text rather than as a number.
     */
    private String buildType, cityId;
    private long totalSave;
    private String version;

    public BaseInfo() {
    }

    public int getAssetsVersion() {

        return assetsVersion;
    }

    public String getBuildType() {

        return buildType;
    }

    public String getCityId() {
        return cityId;
    }

    public long getTotalSave() {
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

    public void setTotalSave(long totalSave) {
        this.totalSave = totalSave;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
