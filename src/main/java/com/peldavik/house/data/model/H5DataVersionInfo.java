/*
 * Bean with an int version and a url string; as an int, the version compares numerically, so 10
 * ranks above 9.
 */
package com.peldavik.house.data.model;

/**
 * H5 资源包版本
 */
public class H5DataVersionInfo {

    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
