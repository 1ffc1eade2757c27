package com.peldavik.house.data.model;

/**
 * H5 资源包版本
 */
public class H5DataVersionInfo {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
