/*
 * Single-field bean; houseId is a boxed Integer, so it may be null.
 */
package com.peldavik.house.data.model;

/**
 * 房源id
 */
public class HouseItem {

    private Integer houseId;

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }
}
