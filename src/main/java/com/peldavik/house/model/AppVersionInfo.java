/*
 * Holds the fields describing an available app version: download url, release text, a force flag,
 * a numeric code and a display name. It is a mutable bean with no checks or behaviour. Unset
 * fields keep Java defaults: null strings, 0 for versionCode and false for force. The boolean
 * getter uses the isForce form.
 */
package com.peldavik.house.model;

public class AppVersionInfo {
    private String url;
    private String versionContent;
    private boolean force;
    private int versionCode;
    private String versionName;

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
