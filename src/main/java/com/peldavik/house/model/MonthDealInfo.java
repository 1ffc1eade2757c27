/*
 * Plain data holder for one month's deal figures for a city: city id, deal count, month and unit
 * price. The numeric fields are primitive ints, so unset values read as 0.
 */
package com.peldavik.house.model;

public class MonthDealInfo {
    private String city_id;
    private int deal_count;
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
