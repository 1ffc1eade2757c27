/*
 * Single-field bean holding the Android version range as one unparsed string.
 */
package com.peldavik.house.data.model;

/**
 * 显示版本范围（按平台）
 */
public class ShowVersionBean {

    private String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
