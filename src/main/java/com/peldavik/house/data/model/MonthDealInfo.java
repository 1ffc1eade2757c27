/*
 * Serializable record of one month's deal figures for a city: a city id string plus a deal count,
 * a month number and a unit price, all plain ints.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;

public class MonthDealInfo implements Serializable {

    private String city_id;
    private int deal_count;
    /**
     * Stored as a bare int; no range such as 1 to 12 is checked here.
     */
    private int month;
    private int unit_price;

    public String getCity_id() {
        return city_id;
    }

    public int getDeal_count() {
        return deal_count;
    }

    public int getMonth() {
        return month;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDeal_count(int deal_count) {
        this.deal_count = deal_count;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }
}
