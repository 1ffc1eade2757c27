package com.peldavik.house.data.model;

import picker.PickerViewData;

import java.util.List;

public class SubwayLine implements PickerViewData {
    private String name;
    private List<SubwayStation> stations;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * May return null when no stations were set.
     */
    public List<SubwayStation> getStations() {
        return stations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStations(List<SubwayStation> stations) {
        this.stations = stations;
    }

    /**
     * The picker label is the line name, with "" substituted by getName when it is null.
     */
    @Override
    public String getPickerViewText() {
        return getName();
    }
}
