/*
 * Carries the result of locating the device: the location itself, the matched city's id and
 * detail, and a flag telling whether service is offered there.
 */
package com.peldavik.house.data.model.city;

import com.peldavik.house.data.model.CityInfo;

/**
 * 定位后的城市信息bean
 */
public class LocationCityBean {
    private LocationAMapBean location;
    /**
     * 定位点城市是否有服务
     */
    private int is_open = 0;
    /**
     * Both int fields start at 0, so if they are never set they read as 0 rather than as a missing
     * value.
     */
    private int city_id = 0;
    private CityInfo city_detail;

    public CityInfo getCity_detail() {
        return city_detail;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getIs_open() {
        return is_open;
    }

    public LocationAMapBean getLocation() {

        return location;
    }

    public void setCity_detail(CityInfo city_detail) {
        this.city_detail = city_detail;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setLocation(LocationAMapBean location) {
        this.location = location;
    }
}
