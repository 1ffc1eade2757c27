/*
 * Groups a list of CenterInfo entries under one map point, made of latitude, longitude and a cover
 * string. getLatLng turns the point into an AMap LatLng for map use. getId takes the id of the
 * first entry in the list.
 */
package com.peldavik.house.data.model;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CenterMarkerInfo {

    private double a_lat;
    private double a_lng;
    private String cover;
    private List<CenterInfo> centerInfoList;

    public double getA_lat() {
        return a_lat;
    }

    public double getA_lng() {
        return a_lng;
    }

    public List<CenterInfo> getCenterInfoList() {
        // When the field is null, a new empty list is returned each time and not stored. Anything
        // added to that list is lost, so callers must use setCenterInfoList to attach entries.
        return centerInfoList == null ? new ArrayList<>() : centerInfoList;
    }

    public String getCover() {
        return cover;
    }


    public int getId() {
        // An empty or unset list gives 0. Otherwise the id of the first CenterInfo in the list is
        // returned.
        if (getCenterInfoList().size() == 0) {
            return 0;
        }
        return getCenterInfoList().get(0).getId();
    }


    public LatLng getLatLng() {
        // Creates a new LatLng on every call, with latitude first and longitude second.
        return new LatLng(a_lat, a_lng);
    }

    public void setA_lat(double a_lat) {
        this.a_lat = a_lat;
    }

    public void setA_lng(double a_lng) {
        this.a_lng = a_lng;
    }

    public void setCenterInfoList(List<CenterInfo> centerInfoList) {
        this.centerInfoList = centerInfoList;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

}
