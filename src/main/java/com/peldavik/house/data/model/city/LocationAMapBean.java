package com.peldavik.house.data.model.city;

/**
 * 定位结果（高德）中的城市
 */
public class LocationAMapBean {
}
