/*
 * Supplies the current city's identifiers, names and coordinates to shared code that cannot see
 * the host app's classes.
 */
package com.peldavik.multibase.proxy;

/**
 * 由主工程提供的当前城市信息
 */
public interface CityInfoProvider {

    String getCityId();

    String getCityKey();

    String getCityName();

    String getCitySubName();

    double getCityLongitude();

    double getCityLatitude();

    /** 城市编码（与城市 id 相同） */
    String getZipCode();
}
