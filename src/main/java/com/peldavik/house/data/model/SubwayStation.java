/*
 * Bean for one subway station that also serves as a picker entry through IPickerViewData.
 */
package com.peldavik.house.data.model;

import com.peldavik.base.ui.view.pickerview.model.IPickerViewData;

/**
 * 地铁站
 */
public class SubwayStation implements IPickerViewData {

    private String name;
    /**
     * Coordinates as doubles; stations built from a name alone keep 0 for both.
     */
    private double lat;
    private double lng;

    /**
     * Leaves each field at its default: name null, coordinates 0.
     */
    public SubwayStation() {
    }

    /**
     * Name-only form for picker lists, where no position is needed.
     */
    public SubwayStation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * The picker's station column shows the name, as the line column shows the line's.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
