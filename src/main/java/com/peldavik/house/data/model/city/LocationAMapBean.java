/*
 * Single-field bean holding one city name string from a location result; null until set.
 */
package com.peldavik.house.data.model.city;

/**
 * 定位结果（高德）中的城市
 */
public class LocationAMapBean {
    /**
     * 定位点所在城市名
     */
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
